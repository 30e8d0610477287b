package com.aspose.slides.internal.linktarget;

import com.aspose.slides.internal.geometry.GlyphKey;

/** Turns the key of a link into the target string a link annotation uses. */
public final class GlyphUtil {
    private GlyphUtil() {
    }

    /**
     * A key made for a page (index 0, 1, ...) gives "#1", "#2", ...; a key whose name was marked
     * as internal gives "#name"; any other name is an external address.
     */
    public static String createSegmentInfo(GlyphKey key) {
        if (key.getIndex() >= 0) {
            return "#" + (key.getIndex() + 1);
        }
        String face = key.getFontFace();
        if (face == null) {
            return null;
        }
        return key.isCollection() ? "#" + face : face;
    }
}
