package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bevelled line join (a:bevel). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class BevelJoin extends VerbatimElement
{
    public BevelJoin()
    {
    }

    public BevelJoin(XmlReader reader)
    {
        super(reader);
    }
}
