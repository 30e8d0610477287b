package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the path attribute of a path gradient (a:path) to numbers from 1 in the order listed, and back:
 * the gradient shapes of the model (GradientFormat: 1 rectangle, 2 radial, 3 following the shape's path), which
 * the renderer draws so.
 */
public class PathShadeTypeConverter {
    // in the model's order (the schema lists shape, circle, rect: numbered so, a rect path was
    // drawn following the shape and a shape path as a rectangle)
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "rect", "circle", "shape"
    });

    /**
     * A value missing from the list gives 0, so 0 also stands for any unrecognised value.
     */
    public static int parse(String value) {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }
}
