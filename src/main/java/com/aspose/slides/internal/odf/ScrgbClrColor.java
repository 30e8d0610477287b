package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:scrgbClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ScrgbClrColor extends VerbatimElement
{
    public ScrgbClrColor()
    {
    }

    public ScrgbClrColor(XmlReader reader)
    {
        super(reader);
    }
}
