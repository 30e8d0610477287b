package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The meta:template element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TemplateElement extends VerbatimElement
{
    public TemplateElement()
    {
    }

    public TemplateElement(XmlReader reader)
    {
        super(reader);
    }
}
