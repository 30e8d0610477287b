package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A child of a worksheet that the sheet settings keep between reading and writing the part (see
 * SheetSettings). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SheetDataElement extends VerbatimElement
{
    public SheetDataElement()
    {
    }

    public SheetDataElement(XmlReader reader)
    {
        super(reader);
    }
}
