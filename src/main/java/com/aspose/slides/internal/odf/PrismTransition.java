package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:prism element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrismTransition extends VerbatimElement
{
    public PrismTransition()
    {
    }

    public PrismTransition(XmlReader reader)
    {
        super(reader);
    }
}
