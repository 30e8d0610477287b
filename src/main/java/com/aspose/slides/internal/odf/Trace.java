package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inkml:trace element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Trace extends VerbatimElement
{
    public Trace()
    {
    }

    public Trace(XmlReader reader)
    {
        super(reader);
    }
}
