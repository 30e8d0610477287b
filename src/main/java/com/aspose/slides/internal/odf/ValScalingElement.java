package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cx:valScaling element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ValScalingElement extends VerbatimElement
{
    public ValScalingElement()
    {
    }

    public ValScalingElement(XmlReader reader)
    {
        super(reader);
    }
}
