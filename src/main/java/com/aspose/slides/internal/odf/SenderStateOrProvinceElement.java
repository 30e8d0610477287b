package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-state-or-province element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderStateOrProvinceElement extends VerbatimElement
{
    public SenderStateOrProvinceElement()
    {
    }

    public SenderStateOrProvinceElement(XmlReader reader)
    {
        super(reader);
    }
}
