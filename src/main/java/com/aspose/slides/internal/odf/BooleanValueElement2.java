package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A word-processing flag element of a font or run. Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class BooleanValueElement2 extends VerbatimElement
{
    public BooleanValueElement2()
    {
    }

    public BooleanValueElement2(XmlReader reader)
    {
        super(reader);
    }
}
