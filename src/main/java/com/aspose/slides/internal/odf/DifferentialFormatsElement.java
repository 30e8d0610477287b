package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The differential formats of a workbook style sheet (dxfs). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DifferentialFormatsElement extends VerbatimElement
{
    public DifferentialFormatsElement()
    {
    }

    public DifferentialFormatsElement(XmlReader reader)
    {
        super(reader);
    }
}
