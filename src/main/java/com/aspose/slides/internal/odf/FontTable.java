package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The font table the spreadsheet styles context keeps beside the styles part. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FontTable extends VerbatimElement
{
    public FontTable()
    {
    }

    public FontTable(XmlReader reader)
    {
        super(reader);
    }
}
