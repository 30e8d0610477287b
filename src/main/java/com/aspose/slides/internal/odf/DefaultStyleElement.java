package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The default style of a style family (style:default-style) as the styles element holds it: its
 * family and its properties (see {@link DefaultStyle}).
 */
public class DefaultStyleElement extends DefaultStyle
{
    public DefaultStyleElement()
    {
    }

    public DefaultStyleElement(XmlReader reader)
    {
        super(reader);
    }
}
