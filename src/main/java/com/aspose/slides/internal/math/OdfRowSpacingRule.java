package com.aspose.slides.internal.math;

import com.aspose.slides.internal.odf.ByteProp;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The row spacing rule of an equation array (m:rSpRule of m:eqArrPr), a number from 0 to 255.
 */
public class OdfRowSpacingRule extends ByteProp
{
    public OdfRowSpacingRule()
    {
        super();
    }

    public OdfRowSpacingRule(XmlReader reader)
    {
        super(reader);
    }
}
