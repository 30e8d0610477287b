package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The color of a word-processing font. Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class ColorElement2 extends VerbatimElement
{
    public ColorElement2()
    {
    }

    public ColorElement2(XmlReader reader)
    {
        super(reader);
    }
}
