package com.aspose.slides.internal.records;

/** The data of a hatch brush: the hatch style with its line and background colours. */
public class HatchRecord {
    private final long style;
    private final ColorEntry foreColor;
    private final ColorEntry backColor;

    public HatchRecord(long style, ColorEntry foreColor, ColorEntry backColor) {
        this.style = style;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    public final long getStyle() {
        return style;
    }

    public final ColorEntry getForeColor() {
        return foreColor;
    }

    public final ColorEntry getBackColor() {
        return backColor;
    }
}
