package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The alpha floor effect of a picture (a:alphaFloor): every alpha value that is not fully opaque
 * becomes fully transparent. It has no attributes or content: reading skips whatever it
 * holds and writing gives the empty element, as for every {@link OpaqueElement}; the type
 * itself tells it apart.
 */
public class AlphaFloorEffect extends OpaqueElement
{
    public AlphaFloorEffect()
    {
    }

    public AlphaFloorEffect(XmlReader reader)
    {
        super(reader);
    }
}
