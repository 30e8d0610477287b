/*
 * Maps a guideline type code to one of four PathMeshBuilder layouts, each built from the same
 * geometry, anchor, line width, code, settings and precision. Any code outside the four listed
 * groups gives null, so callers must check the result.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.ms.System.Nullable;

class ChartElementFactory {
    /**
     * precision is only dereferenced inside a matched branch, so an unlisted code returns null
     * even when precision itself is null, while a listed code with a null precision throws.
     */
    public static PathMeshBuilder create(LineGeometry geometry, float latentAnchor, float lineWidth, Nullable<Vector2> precision, int guidelineType, FloatPoint layoutSettings) {
        switch (guidelineType) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 44:
            case 45:
            case 46:
                return new BracketLayout(geometry, latentAnchor, lineWidth, guidelineType, layoutSettings, precision.copy());

            case 7:
            case 8:
            case 9:
            case 10:
            case 38:
            case 39:
            case 40:
                return new TextLineLayout(geometry, latentAnchor, lineWidth, guidelineType, layoutSettings, precision.copy());

            case 11:
            case 12:
            case 13:
            case 14:
            case 41:
            case 42:
            case 43:
                return new DelimiterLayout2(geometry, latentAnchor, lineWidth, guidelineType, layoutSettings, precision.copy());

            case 33:
            case 3:
            case 4:
            case 5:
            case 6:
            case 35:
            case 36:
            case 37:
                return new ReversedAxisElement(geometry, latentAnchor, lineWidth, guidelineType, layoutSettings, precision.copy());

            // Codes 0 to 2, 19 to 32, 34, anything above 46 and all negative codes land here.
            default:
                return null;
        }
    }
}
