package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The fonts list of a workbook's styles part (fonts), the fonts its cell formats name by index.
 * Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FontsList extends VerbatimElement
{
    public FontsList()
    {
    }

    public FontsList(XmlReader reader)
    {
        super(reader);
    }
}
