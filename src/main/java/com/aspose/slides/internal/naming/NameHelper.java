package com.aspose.slides.internal.naming;

/** Tests on font face names. */
public final class NameHelper {
    /** The marker that starts a face name standing for the vertical glyph collection of a font. */
    public static final char COLLECTION_MARKER = '@';

    private NameHelper() {
    }

    /** True for a name made of the marker and a face name, such as "@SimSun". */
    public static boolean isCollectionName(String name) {
        return name != null && name.length() > 1 && name.charAt(0) == COLLECTION_MARKER;
    }
}
