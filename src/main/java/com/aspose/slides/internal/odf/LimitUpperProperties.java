package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of an upper limit (m:limUppPr): its control run properties. Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class LimitUpperProperties extends VerbatimElement
{
    public LimitUpperProperties()
    {
    }

    public LimitUpperProperties(XmlReader reader)
    {
        super(reader);
    }
}
