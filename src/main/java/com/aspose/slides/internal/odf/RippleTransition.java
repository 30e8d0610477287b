package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:ripple element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RippleTransition extends VerbatimElement
{
    public RippleTransition()
    {
    }

    public RippleTransition(XmlReader reader)
    {
        super(reader);
    }
}
