package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:word-count element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextWordCount extends VerbatimElement
{
    public TextWordCount()
    {
    }

    public TextWordCount(XmlReader reader)
    {
        super(reader);
    }
}
