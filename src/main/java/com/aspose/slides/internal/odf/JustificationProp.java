package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The justification of a math object on its base line (m:baseJc): its m:val kept as written (see {@link MathValueElement}).
 */
public class JustificationProp extends MathValueElement
{
    public JustificationProp()
    {
    }

    public JustificationProp(XmlReader reader)
    {
        super(reader);
    }
}
