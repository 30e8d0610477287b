package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-initials element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderInitialsElement extends VerbatimElement
{
    public SenderInitialsElement()
    {
    }

    public SenderInitialsElement(XmlReader reader)
    {
        super(reader);
    }
}
