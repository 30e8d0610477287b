package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:scaling element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ScalingElement extends VerbatimElement
{
    public ScalingElement()
    {
    }

    public ScalingElement(XmlReader reader)
    {
        super(reader);
    }
}
