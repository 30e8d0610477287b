package com.aspose.slides.internal.context;

/**
 * A logical brush as a metafile selects it into the device context (the LogBrush object of the
 * metafile format): the brush style (0 solid, 1 null, 2 hatched, 3 pattern, 5 DIB pattern), its
 * colour as 32-bit ARGB, and the hatch style of a hatched brush. A new brush is the white solid
 * brush a device context starts with.
 */
public class LogBrush {
    private int style;
    private int color = 0xFFFFFFFF;
    private int hatch;

    public LogBrush() {
    }

    public LogBrush(int style, int color, int hatch) {
        this.style = style;
        this.color = color;
        this.hatch = hatch;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        style = value;
    }

    /** The colour, ARGB. */
    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
    }

    public int getHatch() {
        return hatch;
    }

    public void setHatch(int value) {
        hatch = value;
    }
}
