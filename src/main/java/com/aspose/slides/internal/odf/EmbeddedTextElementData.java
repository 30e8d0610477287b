package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text embedded in a number format (number:embedded-text). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class EmbeddedTextElementData extends VerbatimElement
{
    public EmbeddedTextElementData()
    {
    }

    public EmbeddedTextElementData(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddEmbeddedTextHandler extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class AppendEmbeddedTextHandler extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
