package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The default style of a style family (style:default-style). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class DefaultStyleElement extends VerbatimElement
{
    public DefaultStyleElement()
    {
    }

    public DefaultStyleElement(XmlReader reader)
    {
        super(reader);
    }
}
