package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:ahXY element of an adjust handle list: the handle that {@link XYAdjustHandle} reads and writes.
 */
public class XYAdjustHandlePath extends XYAdjustHandle
{
    public XYAdjustHandlePath()
    {
    }

    public XYAdjustHandlePath(XmlReader reader)
    {
        super(reader);
    }
}
