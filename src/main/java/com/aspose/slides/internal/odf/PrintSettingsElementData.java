package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:printSettings element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrintSettingsElementData extends VerbatimElement
{
    public PrintSettingsElementData()
    {
    }

    public PrintSettingsElementData(XmlReader reader)
    {
        super(reader);
    }
}
