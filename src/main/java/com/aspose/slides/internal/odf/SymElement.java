package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:sym element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SymElement extends VerbatimElement
{
    public SymElement()
    {
    }

    public SymElement(XmlReader reader)
    {
        super(reader);
    }
}
