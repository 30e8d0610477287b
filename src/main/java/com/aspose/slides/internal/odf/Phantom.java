package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:phant element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Phantom extends VerbatimElement
{
    public Phantom()
    {
    }

    public Phantom(XmlReader reader)
    {
        super(reader);
    }
}
