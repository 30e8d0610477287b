package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:time element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TimeControl extends VerbatimElement
{
    public TimeControl()
    {
    }

    public TimeControl(XmlReader reader)
    {
        super(reader);
    }
}
