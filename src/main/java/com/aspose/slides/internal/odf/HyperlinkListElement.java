package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A child of a worksheet that the sheet settings keep between reading and writing the part (see
 * SheetSettings). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HyperlinkListElement extends VerbatimElement
{
    public HyperlinkListElement()
    {
    }

    public HyperlinkListElement(XmlReader reader)
    {
        super(reader);
    }
}
