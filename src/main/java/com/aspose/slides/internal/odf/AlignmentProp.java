package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The alignment of matrix columns (m:mcJc): its m:val kept as written (see {@link MathValueElement}).
 */
public class AlignmentProp extends MathValueElement
{
    public AlignmentProp()
    {
    }

    public AlignmentProp(XmlReader reader)
    {
        super(reader);
    }
}
