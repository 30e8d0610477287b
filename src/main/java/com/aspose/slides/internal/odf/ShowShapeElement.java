package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The presentation:show-shape element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ShowShapeElement extends VerbatimElement
{
    public ShowShapeElement()
    {
    }

    public ShowShapeElement(XmlReader reader)
    {
        super(reader);
    }
}
