package com.aspose.slides.internal.values;

import com.aspose.slides.Collections.Generic.List;

/**
 * A list of numbers such as the per-glyph rotate angles of SVG text.
 */
public class FloatList extends List<Float> {
    public FloatList() {
    }

    /** Reads numbers separated by commas and/or white space; null or blank text gives an empty list. */
    public static FloatList parse(String text) {
        FloatList list = new FloatList();
        if (text == null) {
            return list;
        }
        for (String part : text.trim().split("[\\s,]+")) {
            if (part.length() > 0) {
                list.addItem(Float.parseFloat(part));
            }
        }
        return list;
    }
}
