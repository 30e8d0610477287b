package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A check box form control (form:checkbox). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class CheckboxControl extends VerbatimElement
{
    public CheckboxControl()
    {
    }

    public CheckboxControl(XmlReader reader)
    {
        super(reader);
    }
}
