package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:textbox element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextboxElement extends VerbatimElement
{
    public TextboxElement()
    {
    }

    public TextboxElement(XmlReader reader)
    {
        super(reader);
    }
}
