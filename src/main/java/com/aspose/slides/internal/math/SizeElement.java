package com.aspose.slides.internal.math;

import com.aspose.slides.internal.odf.MathValueElement;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:sty element of a math run's properties: the style of the run (p plain, b bold, i italic,
 * bi bold italic) in its m:val, which RunStyle keeps as its size.
 */
public class SizeElement extends MathValueElement
{
    public SizeElement()
    {
        super();
    }

    public SizeElement(XmlReader reader)
    {
        super(reader);
    }
}
