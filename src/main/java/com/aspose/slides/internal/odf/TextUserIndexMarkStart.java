package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:user-index-mark-start element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextUserIndexMarkStart extends VerbatimElement
{
    public TextUserIndexMarkStart()
    {
    }

    public TextUserIndexMarkStart(XmlReader reader)
    {
        super(reader);
    }
}
