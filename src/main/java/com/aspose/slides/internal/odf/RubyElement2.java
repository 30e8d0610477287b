package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:ruby element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RubyElement2 extends VerbatimElement
{
    public RubyElement2()
    {
    }

    public RubyElement2(XmlReader reader)
    {
        super(reader);
    }
}
