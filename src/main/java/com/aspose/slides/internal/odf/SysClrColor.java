package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:sysClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SysClrColor extends VerbatimElement
{
    public SysClrColor()
    {
    }

    public SysClrColor(XmlReader reader)
    {
        super(reader);
    }
}
