package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:user-defined and meta:user-defined elements. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class UserDefinedElement extends VerbatimElement
{
    public UserDefinedElement()
    {
    }

    public UserDefinedElement(XmlReader reader)
    {
        super(reader);
    }
}
