package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:conveyor, p14:ferris, p14:flip, p14:gallery, p14:switch element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SwitchTransition extends VerbatimElement
{
    public SwitchTransition()
    {
    }

    public SwitchTransition(XmlReader reader)
    {
        super(reader);
    }
}
