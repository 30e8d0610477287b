package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A choice of diagram layout branches (dgm:choose). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class ChooseElementData extends VerbatimElement
{
    public ChooseElementData()
    {
    }

    public ChooseElementData(XmlReader reader)
    {
        super(reader);
    }
}
