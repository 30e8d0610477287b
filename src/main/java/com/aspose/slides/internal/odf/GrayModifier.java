package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The gray transform of a color (a:gray): the color is replaced by its grayscale. It has no
 * attributes or content: reading skips whatever it holds and writing gives the empty element, as
 * for every {@link OpaqueElement}; the type itself tells it apart.
 */
public class GrayModifier extends OpaqueElement {
    public GrayModifier() {
    }

    public GrayModifier(XmlReader reader) {
        super(reader);
    }
}
