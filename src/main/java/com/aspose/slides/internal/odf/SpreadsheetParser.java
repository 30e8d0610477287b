package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The office:spreadsheet element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SpreadsheetParser extends VerbatimElement
{
    public SpreadsheetParser()
    {
    }

    public SpreadsheetParser(XmlReader reader)
    {
        super(reader);
    }
}
