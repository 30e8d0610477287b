package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The o:lock element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlLock extends VerbatimElement
{
    public VmlLock()
    {
    }

    public VmlLock(XmlReader reader)
    {
        super(reader);
    }
}
