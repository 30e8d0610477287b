package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.List;

/** An array of integers as it appears in PDF objects (e.g. a dash pattern in thousandths). */
public class IntegerArray {
    private final List<Integer> values = new List<Integer>();

    public IntegerArray() {
    }

    public IntegerArray(int... values) {
        for (int v : values) {
            this.values.addItem(v);
        }
    }

    public final List<Integer> getValues() {
        return values;
    }

    public final void add(int value) {
        values.addItem(value);
    }
}
