package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:prstClr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrstClr extends VerbatimElement
{
    public PrstClr()
    {
    }

    public PrstClr(XmlReader reader)
    {
        super(reader);
    }
}
