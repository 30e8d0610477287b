package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The browse setting of a slide show (p:browse). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class Browse extends VerbatimElement
{
    public Browse()
    {
    }

    public Browse(XmlReader reader)
    {
        super(reader);
    }
}
