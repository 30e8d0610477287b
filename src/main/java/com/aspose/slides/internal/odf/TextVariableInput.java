package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:variable-input element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextVariableInput extends VerbatimElement
{
    public TextVariableInput()
    {
    }

    public TextVariableInput(XmlReader reader)
    {
        super(reader);
    }
}
