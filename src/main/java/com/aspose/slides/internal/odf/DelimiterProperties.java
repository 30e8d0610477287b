package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a delimiter (m:dPr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class DelimiterProperties extends VerbatimElement
{
    public DelimiterProperties()
    {
    }

    public DelimiterProperties(XmlReader reader)
    {
        super(reader);
    }
}
