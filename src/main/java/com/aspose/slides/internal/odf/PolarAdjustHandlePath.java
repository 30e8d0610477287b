package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:ahPolar element of an adjust handle list: the handle that {@link PolarAdjustHandle} reads and writes.
 */
public class PolarAdjustHandlePath extends PolarAdjustHandle
{
    public PolarAdjustHandlePath()
    {
    }

    public PolarAdjustHandlePath(XmlReader reader)
    {
        super(reader);
    }
}
