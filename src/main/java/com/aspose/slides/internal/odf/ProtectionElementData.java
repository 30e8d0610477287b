package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:protection element. Only read and written back: it is kept as its XML text
 * (see {@link UnsupportedOuterXmlElementData}); the chart space's setter for it takes that base type.
 */
public class ProtectionElementData extends UnsupportedOuterXmlElementData
{
    public ProtectionElementData()
    {
        super();
    }

    public ProtectionElementData(XmlReader reader)
    {
        super(reader);
    }
}
