package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A custom line dash (a:custDash). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class CustomDash extends VerbatimElement
{
    public CustomDash()
    {
    }

    public CustomDash(XmlReader reader)
    {
        super(reader);
    }
}
