/*
 * Holds the component values of a color space's default color, taken from ArrayWrapper's deepClone
 * of the passed array.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayWrapper;

public class DefaultColor {
    private final float[] values;

    public DefaultColor(float[] values, FontDescriptor colorSpace) {
        this.values = TypeChecker.cast(ArrayWrapper.wrap(values).deepClone(), float[].class);
    }
}
