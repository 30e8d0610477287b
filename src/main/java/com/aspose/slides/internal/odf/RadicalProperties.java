package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a radical (m:radPr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class RadicalProperties extends VerbatimElement
{
    public RadicalProperties()
    {
    }

    public RadicalProperties(XmlReader reader)
    {
        super(reader);
    }
}
