package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:title element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TitleFieldElement extends VerbatimElement
{
    public TitleFieldElement()
    {
    }

    public TitleFieldElement(XmlReader reader)
    {
        super(reader);
    }
}
