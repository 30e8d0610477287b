package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The color of a word-processing run (w:color). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class ColorElement extends VerbatimElement
{
    public ColorElement()
    {
    }

    public ColorElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class ColorAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class ColorAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
