package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The styles part of a workbook (styleSheet), as the spreadsheet styles context keeps it beside
 * the lists it reads out (borders, fills and the like). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class Stylesheet extends VerbatimElement
{
    public Stylesheet()
    {
    }

    public Stylesheet(XmlReader reader)
    {
        super(reader);
    }
}
