package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:variable-get element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextVariableGet extends VerbatimElement
{
    public TextVariableGet()
    {
    }

    public TextVariableGet(XmlReader reader)
    {
        super(reader);
    }
}
