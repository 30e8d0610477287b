package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A form control shape (draw:control). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class ControlElement2 extends VerbatimElement
{
    public ControlElement2()
    {
    }

    public ControlElement2(XmlReader reader)
    {
        super(reader);
    }
}
