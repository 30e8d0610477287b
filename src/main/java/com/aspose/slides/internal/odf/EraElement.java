package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The era of a date style (number:era). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class EraElement extends VerbatimElement
{
    public EraElement()
    {
    }

    public EraElement(XmlReader reader)
    {
        super(reader);
    }
}
