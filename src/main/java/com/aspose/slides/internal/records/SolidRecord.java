package com.aspose.slides.internal.records;

/** The data of a solid brush: one colour. */
public class SolidRecord {
    private final ColorEntry color;

    public SolidRecord(ColorEntry color) {
        this.color = color;
    }

    public final ColorEntry getColor() {
        return color;
    }
}
