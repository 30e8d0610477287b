package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-phone-work element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderPhoneWorkElement extends VerbatimElement
{
    public SenderPhoneWorkElement()
    {
    }

    public SenderPhoneWorkElement(XmlReader reader)
    {
        super(reader);
    }
}
