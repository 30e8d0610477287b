package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:text element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextControl extends VerbatimElement
{
    public TextControl()
    {
    }

    public TextControl(XmlReader reader)
    {
        super(reader);
    }
}
