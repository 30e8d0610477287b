package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a fraction (m:fPr): its type (m:type) and control run properties. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FractionProperties extends VerbatimElement
{
    public FractionProperties()
    {
    }

    public FractionProperties(XmlReader reader)
    {
        super(reader);
    }
}
