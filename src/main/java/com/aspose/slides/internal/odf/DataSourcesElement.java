package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The window views of a workbook (bookViews). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DataSourcesElement extends VerbatimElement
{
    public DataSourcesElement()
    {
    }

    public DataSourcesElement(XmlReader reader)
    {
        super(reader);
    }
}
