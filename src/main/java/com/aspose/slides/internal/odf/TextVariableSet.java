package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:variable-set element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextVariableSet extends VerbatimElement
{
    public TextVariableSet()
    {
    }

    public TextVariableSet(XmlReader reader)
    {
        super(reader);
    }
}
