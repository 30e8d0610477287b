/*
 * Translates between the nine position names held in one static NameIndexMap and the integers that
 * map assigns to them, in both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.images.NameIndexMap;

/**
 * Maps position names such as "top-left" to numeric values and back.
 */
public class ShapePosition {
    private static final NameIndexMap positions;

    public static int parsePosition(String value) {
        // contains() is checked first, so any name not in the list yields 0 instead of whatever
        // indexOf() would return for it.
        return positions.contains(value) ? positions.indexOf(value) : 0;
    }

    public static String formatPosition(int value) {
        return positions.nameOf(value);
    }

    static {
        positions = new NameIndexMap(1, new String[]{"top-left", "top", "top-right", "left", "center",
                "right", "bottom-left", "bottom", "bottom-right"});
    }
}
