package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:pict element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PictData extends VerbatimElement
{
    public PictData()
    {
    }

    public PictData(XmlReader reader)
    {
        super(reader);
    }
}
