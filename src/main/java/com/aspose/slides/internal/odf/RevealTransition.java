package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:reveal element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RevealTransition extends VerbatimElement
{
    public RevealTransition()
    {
    }

    public RevealTransition(XmlReader reader)
    {
        super(reader);
    }
}
