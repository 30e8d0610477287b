package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wp:wrapThrough element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class WrapThroughElement extends VerbatimElement
{
    public WrapThroughElement()
    {
    }

    public WrapThroughElement(XmlReader reader)
    {
        super(reader);
    }
}
