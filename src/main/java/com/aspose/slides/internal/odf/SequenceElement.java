package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sequence element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SequenceElement extends VerbatimElement
{
    public SequenceElement()
    {
    }

    public SequenceElement(XmlReader reader)
    {
        super(reader);
    }
}
