package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The round element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RoundJoin extends VerbatimElement
{
    public RoundJoin()
    {
    }

    public RoundJoin(XmlReader reader)
    {
        super(reader);
    }
}
