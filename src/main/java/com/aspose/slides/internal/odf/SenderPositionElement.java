package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-position element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderPositionElement extends VerbatimElement
{
    public SenderPositionElement()
    {
    }

    public SenderPositionElement(XmlReader reader)
    {
        super(reader);
    }
}
