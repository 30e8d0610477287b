package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a lower limit (m:limLowPr): its control run properties. Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class LimitLowerProperties extends VerbatimElement
{
    public LimitLowerProperties()
    {
    }

    public LimitLowerProperties(XmlReader reader)
    {
        super(reader);
    }
}
