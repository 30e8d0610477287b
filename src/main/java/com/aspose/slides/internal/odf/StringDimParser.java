package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cx:strDim element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class StringDimParser extends VerbatimElement
{
    public StringDimParser()
    {
    }

    public StringDimParser(XmlReader reader)
    {
        super(reader);
    }
}
