package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:fill element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlFill extends VerbatimElement
{
    public VmlFill()
    {
    }

    public VmlFill(XmlReader reader)
    {
        super(reader);
    }
}
