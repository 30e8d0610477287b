package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:handles element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlHandles extends VerbatimElement
{
    public VmlHandles()
    {
    }

    public VmlHandles(XmlReader reader)
    {
        super(reader);
    }
}
