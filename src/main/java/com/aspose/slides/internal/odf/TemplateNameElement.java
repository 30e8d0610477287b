package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:template-name element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TemplateNameElement extends VerbatimElement
{
    public TemplateNameElement()
    {
    }

    public TemplateNameElement(XmlReader reader)
    {
        super(reader);
    }
}
