package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The drop cap of a paragraph style (style:drop-cap). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class DropCapElement extends VerbatimElement
{
    public DropCapElement()
    {
    }

    public DropCapElement(XmlReader reader)
    {
        super(reader);
    }
}
