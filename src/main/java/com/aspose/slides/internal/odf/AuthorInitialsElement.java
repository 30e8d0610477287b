package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The author initials field (text:author-initials). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class AuthorInitialsElement extends VerbatimElement
{
    public AuthorInitialsElement()
    {
    }

    public AuthorInitialsElement(XmlReader reader)
    {
        super(reader);
    }
}
