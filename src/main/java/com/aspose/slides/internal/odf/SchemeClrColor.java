package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:schemeClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SchemeClrColor extends VerbatimElement
{
    public SchemeClrColor()
    {
    }

    public SchemeClrColor(XmlReader reader)
    {
        super(reader);
    }
}
