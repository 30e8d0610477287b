package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ppt:textdata element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PptTextData extends VerbatimElement
{
    public PptTextData()
    {
    }

    public PptTextData(XmlReader reader)
    {
        super(reader);
    }
}
