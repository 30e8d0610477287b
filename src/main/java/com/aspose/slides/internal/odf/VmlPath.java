package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:path element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlPath extends VerbatimElement
{
    public VmlPath()
    {
    }

    public VmlPath(XmlReader reader)
    {
        super(reader);
    }
}
