package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The web publishing properties of a workbook (webPublishing). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SheetsElement extends VerbatimElement
{
    public SheetsElement()
    {
    }

    public SheetsElement(XmlReader reader)
    {
        super(reader);
    }
}
