package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The used range of a worksheet (dimension). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DimensionsElement extends VerbatimElement
{
    public DimensionsElement()
    {
    }

    public DimensionsElement(XmlReader reader)
    {
        super(reader);
    }
}
