package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An alphabetical index (text:alphabetical-index). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class AlphabeticalIndexElement extends VerbatimElement
{
    public AlphabeticalIndexElement()
    {
    }

    public AlphabeticalIndexElement(XmlReader reader)
    {
        super(reader);
    }
}
