package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inverse gamma transform of a color (a:invGamma): the color is taken to linear space. It has no
 * attributes or content: reading skips whatever it holds and writing gives the empty element, as
 * for every {@link OpaqueElement}; the type itself tells it apart.
 */
public class InvGammaModifier extends OpaqueElement {
    public InvGammaModifier() {
    }

    public InvGammaModifier(XmlReader reader) {
        super(reader);
    }
}
