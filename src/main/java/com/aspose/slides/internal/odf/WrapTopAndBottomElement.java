package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wp:wrapTopAndBottom element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class WrapTopAndBottomElement extends VerbatimElement
{
    public WrapTopAndBottomElement()
    {
    }

    public WrapTopAndBottomElement(XmlReader reader)
    {
        super(reader);
    }
}
