package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual group shape properties of a group (p:cNvGrpSpPr): its locks. Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class CNvGrpSpPrElement extends VerbatimElement
{
    public CNvGrpSpPrElement()
    {
    }

    public CNvGrpSpPrElement(XmlReader reader)
    {
        super(reader);
    }
}
