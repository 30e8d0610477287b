package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:pivotSource element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PivotSourceElementData extends VerbatimElement
{
    public PivotSourceElementData()
    {
    }

    public PivotSourceElementData(XmlReader reader)
    {
        super(reader);
    }
}
