package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:warp, p:zoom element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ZoomTransition extends VerbatimElement
{
    public ZoomTransition()
    {
    }

    public ZoomTransition(XmlReader reader)
    {
        super(reader);
    }
}
