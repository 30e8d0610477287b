package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sequence-ref element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SequenceRefElement extends VerbatimElement
{
    public SequenceRefElement()
    {
    }

    public SequenceRefElement(XmlReader reader)
    {
        super(reader);
    }
}
