package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The protection settings of a workbook (workbookProtection). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageSetupsElement extends VerbatimElement
{
    public PageSetupsElement()
    {
    }

    public PageSetupsElement(XmlReader reader)
    {
        super(reader);
    }
}
