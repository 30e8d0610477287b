package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The dgm:shape element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ShapeElement3 extends VerbatimElement
{
    public ShapeElement3()
    {
    }

    public ShapeElement3(XmlReader reader)
    {
        super(reader);
    }
}
