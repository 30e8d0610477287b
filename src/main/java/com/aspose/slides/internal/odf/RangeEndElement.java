package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:bookmarkEnd, w:commentRangeEnd, w:commentRangeStart, w:moveFromRangeEnd, w:moveToRangeEnd element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RangeEndElement extends VerbatimElement
{
    public RangeEndElement()
    {
    }

    public RangeEndElement(XmlReader reader)
    {
        super(reader);
    }
}
