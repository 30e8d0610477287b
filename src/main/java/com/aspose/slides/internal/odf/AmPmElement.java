package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The AM/PM marker of a date or time style (number:am-pm). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class AmPmElement extends VerbatimElement
{
    public AmPmElement()
    {
    }

    public AmPmElement(XmlReader reader)
    {
        super(reader);
    }
}
