package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sp element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ShapeElement2 extends VerbatimElement
{
    public ShapeElement2()
    {
    }

    public ShapeElement2(XmlReader reader)
    {
        super(reader);
    }
}
