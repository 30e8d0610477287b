package com.aspose.slides.internal.pairs;

import com.aspose.slides.internal.cos.CosArray;

/**
 * A two-part entry: an array followed by a number, such as a font entry [font size] or a dash
 * entry [pattern phase].
 */
public final class CosNumericPair {
    private final CosArray array;
    private final int value;

    public CosNumericPair(CosArray array, int value) {
        this.array = array;
        this.value = value;
    }

    public CosArray getArray() {
        return array;
    }

    public int getValue() {
        return value;
    }

    /** The first text of the array (a name, string or number); null when the array is empty. */
    public String getName() {
        return array.size() == 0 ? null : array.getString(0);
    }

    @Override
    public String toString() {
        return "[" + array + " " + value + "]";
    }
}
