package com.aspose.slides.internal.math;

import com.aspose.slides.internal.odf.IntProp;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The row spacing of an equation array (m:rSp of m:eqArrPr), as its rule reads it.
 */
public class OdfRowSpacing extends IntProp
{
    public OdfRowSpacing()
    {
        super();
    }

    public OdfRowSpacing(XmlReader reader)
    {
        super(reader);
    }
}
