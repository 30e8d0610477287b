package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A button form control (form:button). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class ButtonControl extends VerbatimElement
{
    public ButtonControl()
    {
    }

    public ButtonControl(XmlReader reader)
    {
        super(reader);
    }
}
