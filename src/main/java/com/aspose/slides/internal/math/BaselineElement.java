package com.aspose.slides.internal.math;

import com.aspose.slides.internal.odf.MathValueElement;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:scr element of a math run's properties: the script of the run (roman, script, fraktur,
 * double-struck, sans-serif, monospace) in its m:val, which RunStyle keeps as its baseline.
 */
public class BaselineElement extends MathValueElement
{
    public BaselineElement()
    {
        super();
    }

    public BaselineElement(XmlReader reader)
    {
        super(reader);
    }
}
