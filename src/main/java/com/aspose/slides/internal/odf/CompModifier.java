package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The complement transform of a color (a:comp): the color is replaced by its complement. It has no
 * attributes or content: reading skips whatever it holds and writing gives the empty element, as
 * for every {@link OpaqueElement}; the type itself tells it apart.
 */
public class CompModifier extends OpaqueElement
{
    public CompModifier()
    {
    }

    public CompModifier(XmlReader reader)
    {
        super(reader);
    }
}
