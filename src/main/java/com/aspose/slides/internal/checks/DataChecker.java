package com.aspose.slides.internal.checks;

import com.aspose.slides.internal.drawing2d.LineGeometry;

/** Tests on the form that geometry data is held in. */
public final class DataChecker {
    private DataChecker() {
    }

    /** True when the geometry keeps its data as a byte array (so it can be read as bytes). */
    public static boolean isByteBacked(LineGeometry geometry) {
        return geometry != null && geometry.getBytes() != null;
    }
}
