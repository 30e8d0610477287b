package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a custom XML element (w:customXmlPr). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class CustomXmlPr extends VerbatimElement
{
    public CustomXmlPr()
    {
    }

    public CustomXmlPr(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddHandler extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetHandler extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
