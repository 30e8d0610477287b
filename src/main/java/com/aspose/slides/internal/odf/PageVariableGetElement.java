package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-variable-get element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageVariableGetElement extends VerbatimElement
{
    public PageVariableGetElement()
    {
    }

    public PageVariableGetElement(XmlReader reader)
    {
        super(reader);
    }
}
