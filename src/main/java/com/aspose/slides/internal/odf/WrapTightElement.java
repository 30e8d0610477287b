package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wp:wrapTight element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class WrapTightElement extends VerbatimElement
{
    public WrapTightElement()
    {
    }

    public WrapTightElement(XmlReader reader)
    {
        super(reader);
    }
}
