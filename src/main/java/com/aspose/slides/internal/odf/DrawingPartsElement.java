package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The external references of a workbook (externalReferences). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DrawingPartsElement extends VerbatimElement
{
    public DrawingPartsElement()
    {
    }

    public DrawingPartsElement(XmlReader reader)
    {
        super(reader);
    }
}
