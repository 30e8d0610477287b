package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:ahXY element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class XYAdjustHandlePath extends VerbatimElement
{
    public XYAdjustHandlePath()
    {
    }

    public XYAdjustHandlePath(XmlReader reader)
    {
        super(reader);
    }
}
