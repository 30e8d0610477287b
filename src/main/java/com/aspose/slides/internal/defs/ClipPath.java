package com.aspose.slides.internal.defs;

import com.aspose.slides.internal.xml.XmlElement;

/** The SVG clipPath element; its children are the clip shapes (see {@link #getEntries()}). */
public class ClipPath extends XmlElement {
    public ClipPath() {
        super("clipPath");
    }

    /**
     * True when clipPathUnits is "objectBoundingBox": the children's lengths are then fractions of
     * the bounds of the element being clipped.
     */
    public boolean isClipToBounds() {
        return "objectBoundingBox".equals(attributes.getAttribute("clipPathUnits"));
    }
}
