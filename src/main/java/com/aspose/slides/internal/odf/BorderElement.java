package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The border of a word-processing run (w:bdr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BorderElement extends VerbatimElement
{
    public BorderElement()
    {
    }

    public BorderElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class BorderAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class BorderAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
