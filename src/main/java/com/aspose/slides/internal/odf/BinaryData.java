package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cx:binary element of a geography cache (its data as text). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class BinaryData extends VerbatimElement
{
    public BinaryData()
    {
    }

    public BinaryData(XmlReader reader)
    {
        super(reader);
    }
}
