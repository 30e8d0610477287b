package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:ahPolar element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PolarAdjustHandlePath extends VerbatimElement
{
    public PolarAdjustHandlePath()
    {
    }

    public PolarAdjustHandlePath(XmlReader reader)
    {
        super(reader);
    }
}
