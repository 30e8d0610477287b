package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A date form control (form:date). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class DateControl extends VerbatimElement
{
    public DateControl()
    {
    }

    public DateControl(XmlReader reader)
    {
        super(reader);
    }
}
