package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the fill attribute of a path (a:path) to numbers from 0 in the order listed
 * (none 0, norm 1, lighten 2, lightenLess 3, darken 4, darkenLess 5), and back: the numbering of a
 * path's fill mode in the model (PathSegmentData, ShapeElement, the preset tables), which the path
 * readers and writers (PathSegmentData(Path2DData, ...), PathCommandApplier) copy as it is.
 */
public class PathFillMode {
    private static final StringEnumMap NAMES = new StringEnumMap(0, new String[]{
            "none", "norm", "lighten", "lightenLess", "darken", "darkenLess"
    });

    /**
     * A value missing from the list gives norm (1), the attribute's default.
     */
    public static byte parse(String value) {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 1);
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }

    public static String toXmlString(int value) {
        return format(value);
    }
}
