package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A color filter of an auto filter column (colorFilter). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class ColorFilter extends VerbatimElement
{
    public ColorFilter()
    {
    }

    public ColorFilter(XmlReader reader)
    {
        super(reader);
    }
}
