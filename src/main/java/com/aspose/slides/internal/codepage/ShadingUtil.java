/*
 * Static conversions for shading and dash data; DrawingState.setPen uses countDashes to set its
 * dash style.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdfobjects.IntegerArray;

public class ShadingUtil {
    /**
     * Swaps 1 and 2 and maps 0 and every other input to 0; mapShadingType below gives the same
     * results.
     */
    public static int mapFunctionType(int shading) {
        switch (shading) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    public static int mapShadingType(int shadingType) {
        switch (shadingType) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Returns 1 for a non-empty dash array and 0 for null or empty, a flag rather than a count.
     */
    public static int countDashes(float[] dashes) {
        if (dashes == null) {
            return 0;
        }

        return dashes.length != 0 ? 1 : 0;
    }

    /**
     * Divides each integer by scale, so values 3 and 6 with scale 2 give 1.5 and 3.0; null gives
     * an empty array.
     */
    public static float[] toFloatArray(IntegerArray array, float scale) {
        if (array == null) {
            return new float[0];
        }

        List<Integer> values = array.getValues();
        float[] result = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            result[i] = values.get_Item(i).intValue() / scale;
        }
        return result;
    }
}
