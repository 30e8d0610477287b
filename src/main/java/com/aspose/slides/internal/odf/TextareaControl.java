package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:textarea element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextareaControl extends VerbatimElement
{
    public TextareaControl()
    {
    }

    public TextareaControl(XmlReader reader)
    {
        super(reader);
    }
}
