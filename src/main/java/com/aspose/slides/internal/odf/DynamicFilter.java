package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A dynamic filter of an auto filter column (dynamicFilter). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class DynamicFilter extends VerbatimElement
{
    public DynamicFilter()
    {
    }

    public DynamicFilter(XmlReader reader)
    {
        super(reader);
    }
}
