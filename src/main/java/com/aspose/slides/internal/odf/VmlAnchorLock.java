package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wvml:anchorlock element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlAnchorLock extends VerbatimElement
{
    public VmlAnchorLock()
    {
    }

    public VmlAnchorLock(XmlReader reader)
    {
        super(reader);
    }
}
