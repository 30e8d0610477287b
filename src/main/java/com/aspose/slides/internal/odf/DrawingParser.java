package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The office:drawing element (the body of a drawing document). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DrawingParser extends VerbatimElement
{
    public DrawingParser()
    {
    }

    public DrawingParser(XmlReader reader)
    {
        super(reader);
    }
}
