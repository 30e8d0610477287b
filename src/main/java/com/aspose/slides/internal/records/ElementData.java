package com.aspose.slides.internal.records;

/**
 * The kind of a shape as its record tells: the shape type (0 to 202, 0 for a shape that is no
 * preset, 202 for a text box) and whether the shape carries text.
 */
public class ElementData {
    private final int type;
    private final boolean hasText;

    public ElementData(int type, boolean hasText) {
        this.type = type;
        this.hasText = hasText;
    }

    public final int getType() {
        return type;
    }

    public final boolean isHasText() {
        return hasText;
    }
}
