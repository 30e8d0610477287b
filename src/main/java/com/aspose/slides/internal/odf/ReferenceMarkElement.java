package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:reference-mark element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ReferenceMarkElement extends VerbatimElement
{
    public ReferenceMarkElement()
    {
    }

    public ReferenceMarkElement(XmlReader reader)
    {
        super(reader);
    }
}
