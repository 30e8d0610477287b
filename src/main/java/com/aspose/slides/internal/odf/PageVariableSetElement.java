package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-variable-set element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageVariableSetElement extends VerbatimElement
{
    public PageVariableSetElement()
    {
    }

    public PageVariableSetElement(XmlReader reader)
    {
        super(reader);
    }
}
