package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The alpha ceiling effect of a picture (a:alphaCeiling): every alpha value that is not fully
 * transparent becomes fully opaque. It has no attributes or content: reading skips whatever it
 * holds and writing gives the empty element, as for every {@link OpaqueElement}; the type
 * itself tells it apart.
 */
public class AlphaCeilingEffect extends OpaqueElement
{
    public AlphaCeilingEffect()
    {
    }

    public AlphaCeilingEffect(XmlReader reader)
    {
        super(reader);
    }
}
