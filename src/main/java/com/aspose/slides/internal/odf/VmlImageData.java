package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:imagedata element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlImageData extends VerbatimElement
{
    public VmlImageData()
    {
    }

    public VmlImageData(XmlReader reader)
    {
        super(reader);
    }
}
