package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The colors list of a workbook's styles part (colors: the indexed colors and the most recently
 * used ones) that the spreadsheet styles context keeps. Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class ColorsList extends VerbatimElement
{
    public ColorsList()
    {
    }

    public ColorsList(XmlReader reader)
    {
        super(reader);
    }
}
