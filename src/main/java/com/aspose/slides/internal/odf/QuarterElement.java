package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number:quarter element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class QuarterElement extends VerbatimElement
{
    public QuarterElement()
    {
    }

    public QuarterElement(XmlReader reader)
    {
        super(reader);
    }
}
