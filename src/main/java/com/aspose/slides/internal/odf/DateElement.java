package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A date field or element (text:date, dc:date and the like). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class DateElement extends VerbatimElement
{
    public DateElement()
    {
    }

    public DateElement(XmlReader reader)
    {
        super(reader);
    }
}
