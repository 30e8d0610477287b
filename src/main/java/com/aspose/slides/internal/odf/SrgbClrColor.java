package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:srgbClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SrgbClrColor extends VerbatimElement
{
    public SrgbClrColor()
    {
    }

    public SrgbClrColor(XmlReader reader)
    {
        super(reader);
    }
}
