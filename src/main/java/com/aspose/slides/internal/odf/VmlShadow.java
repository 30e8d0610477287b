package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:shadow element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlShadow extends VerbatimElement
{
    public VmlShadow()
    {
    }

    public VmlShadow(XmlReader reader)
    {
        super(reader);
    }
}
