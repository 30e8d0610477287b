package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:protection element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ProtectionElementData extends VerbatimElement
{
    public ProtectionElementData()
    {
    }

    public ProtectionElementData(XmlReader reader)
    {
        super(reader);
    }
}
