package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The document statistics (meta:document-statistic). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class DocumentStatisticElement extends VerbatimElement
{
    public DocumentStatisticElement()
    {
    }

    public DocumentStatisticElement(XmlReader reader)
    {
        super(reader);
    }
}
