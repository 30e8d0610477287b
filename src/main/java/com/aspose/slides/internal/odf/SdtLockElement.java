package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:lock element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SdtLockElement extends VerbatimElement
{
    public SdtLockElement()
    {
    }

    public SdtLockElement(XmlReader reader)
    {
        super(reader);
    }
}
