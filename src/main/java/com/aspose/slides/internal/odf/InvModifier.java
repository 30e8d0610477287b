package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inverse transform of a color (a:inv): the color is replaced by its inverse. It has no
 * attributes or content: reading skips whatever it holds and writing gives the empty element, as
 * for every {@link OpaqueElement}; the type itself tells it apart.
 */
public class InvModifier extends OpaqueElement {
    public InvModifier() {
    }

    public InvModifier(XmlReader reader) {
        super(reader);
    }
}
