package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-firstname element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderFirstNameElement extends VerbatimElement
{
    public SenderFirstNameElement()
    {
    }

    public SenderFirstNameElement(XmlReader reader)
    {
        super(reader);
    }
}
