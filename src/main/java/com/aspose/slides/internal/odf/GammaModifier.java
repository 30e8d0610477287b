package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The gamma transform of a color (a:gamma): the color is taken to gamma-encoded (sRGB) space. It has no
 * attributes or content: reading skips whatever it holds and writing gives the empty element, as
 * for every {@link OpaqueElement}; the type itself tells it apart.
 */
public class GammaModifier extends OpaqueElement {
    public GammaModifier() {
    }

    public GammaModifier(XmlReader reader) {
        super(reader);
    }
}
