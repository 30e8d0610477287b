package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The start of an alphabetical index mark (text:alphabetical-index-mark-start). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class AlphabeticalIndexMarkStartElement extends VerbatimElement
{
    public AlphabeticalIndexMarkStartElement()
    {
    }

    public AlphabeticalIndexMarkStartElement(XmlReader reader)
    {
        super(reader);
    }
}
