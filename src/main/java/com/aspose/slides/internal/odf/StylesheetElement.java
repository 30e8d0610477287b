package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The workbook properties of a workbook (workbookPr). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class StylesheetElement extends VerbatimElement
{
    public StylesheetElement()
    {
    }

    public StylesheetElement(XmlReader reader)
    {
        super(reader);
    }
}
