package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The custom workbook views of a workbook (customWorkbookViews). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TablesElement extends VerbatimElement
{
    public TablesElement()
    {
    }

    public TablesElement(XmlReader reader)
    {
        super(reader);
    }
}
