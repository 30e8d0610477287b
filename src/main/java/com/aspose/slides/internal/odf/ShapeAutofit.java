package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:spAutoFit element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ShapeAutofit extends VerbatimElement
{
    public ShapeAutofit()
    {
    }

    public ShapeAutofit(XmlReader reader)
    {
        super(reader);
    }
}
