package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a box (m:boxPr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BoxProperties extends VerbatimElement
{
    public BoxProperties()
    {
    }

    public BoxProperties(XmlReader reader)
    {
        super(reader);
    }
}
