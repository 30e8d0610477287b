package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wvml:wrap element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlWrap extends VerbatimElement
{
    public VmlWrap()
    {
    }

    public VmlWrap(XmlReader reader)
    {
        super(reader);
    }
}
