package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The presentation:show-text element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ShowTextElement extends VerbatimElement
{
    public ShowTextElement()
    {
    }

    public ShowTextElement(XmlReader reader)
    {
        super(reader);
    }
}
