package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The custom filters of an auto filter column (customFilters). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class CustomFilters extends VerbatimElement
{
    public CustomFilters()
    {
    }

    public CustomFilters(XmlReader reader)
    {
        super(reader);
    }
}
