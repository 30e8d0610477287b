package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A hide-shape effect of an animation (presentation:hide-shape). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HideShapeElement extends VerbatimElement {
    public HideShapeElement() {
    }

    public HideShapeElement(XmlReader reader) {
        super(reader);
    }
}
