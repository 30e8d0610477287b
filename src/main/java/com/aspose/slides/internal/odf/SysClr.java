package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:sysClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SysClr extends VerbatimElement
{
    public SysClr()
    {
    }

    public SysClr(XmlReader reader)
    {
        super(reader);
    }
}
