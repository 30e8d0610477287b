package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:anchor (of a backdrop) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PositionData extends VerbatimElement
{
    public PositionData()
    {
    }

    public PositionData(XmlReader reader)
    {
        super(reader);
    }
}
