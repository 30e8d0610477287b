package com.aspose.slides.internal.values;

import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgLengthList;

/**
 * The per-glyph position lists of SVG text (x, y, dx, dy): a {@link SvgLengthList} under the name
 * the text layout uses.
 */
public class NumberList extends SvgLengthList {
    public NumberList() {
    }

    /** Reads lengths separated by commas and/or white space; null or blank text gives an empty list. */
    public static NumberList parse(String text) {
        NumberList list = new NumberList();
        for (SvgLength length : SvgLengthList.parse(text)) {
            list.addItem(length);
        }
        return list;
    }
}
