package com.aspose.slides.internal.cosutil;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosArray;

/** Lists from PDF arrays. */
public final class ArrayConverter {
    private ArrayConverter() {
    }

    /** The names and strings of the array as text, in order; other items give null entries. */
    public static List<String> toList(CosArray array) {
        List<String> list = new List<String>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
