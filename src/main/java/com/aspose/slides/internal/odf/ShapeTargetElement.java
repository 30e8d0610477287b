package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:inkTgt, p:subSp element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ShapeTargetElement extends VerbatimElement
{
    public ShapeTargetElement()
    {
    }

    public ShapeTargetElement(XmlReader reader)
    {
        super(reader);
    }
}
