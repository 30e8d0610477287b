package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The grayscale effect of a picture (a:grayscl): the picture is shown in shades of gray. It has no
 * attributes or content: reading skips whatever it holds and writing gives the empty element, as
 * for every {@link OpaqueElement}; the type itself tells it apart.
 */
public class GrayscaleEffect extends OpaqueElement {
    public GrayscaleEffect() {
    }

    public GrayscaleEffect(XmlReader reader) {
        super(reader);
    }
}
