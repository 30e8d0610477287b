package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The o:signatureline element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlSignatureLine extends VerbatimElement
{
    public VmlSignatureLine()
    {
    }

    public VmlSignatureLine(XmlReader reader)
    {
        super(reader);
    }
}
