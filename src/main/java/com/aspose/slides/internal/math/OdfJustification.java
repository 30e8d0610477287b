package com.aspose.slides.internal.math;

import com.aspose.slides.internal.odf.JustificationProp;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The justification of an equation array on its base line (m:baseJc of m:eqArrPr): its m:val kept
 * as written, top, center or bottom.
 */
public class OdfJustification extends JustificationProp
{
    public OdfJustification()
    {
        super();
    }

    public OdfJustification(XmlReader reader)
    {
        super(reader);
    }
}
