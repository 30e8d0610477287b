package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:radio element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RadioControl extends VerbatimElement
{
    public RadioControl()
    {
    }

    public RadioControl(XmlReader reader)
    {
        super(reader);
    }
}
