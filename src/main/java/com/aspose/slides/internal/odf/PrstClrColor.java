package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:prstClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrstClrColor extends VerbatimElement
{
    public PrstClrColor()
    {
    }

    public PrstClrColor(XmlReader reader)
    {
        super(reader);
    }
}
