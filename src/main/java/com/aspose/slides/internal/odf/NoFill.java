package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The noFill choice of a fill (a:noFill): an element without attributes or content. Reading skips
 * whatever it holds and writing gives the empty element, as for every {@link OpaqueElement}; the
 * type itself tells the fill choices apart.
 */
public class NoFill extends OpaqueElement {
    public NoFill() {
    }

    public NoFill(XmlReader reader) {
        super(reader);
    }
}
