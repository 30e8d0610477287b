package com.aspose.slides.internal.svgtypes;

/**
 * The preserveAspectRatio of an SVG image or viewport. Align codes: 0 none (stretch to fill), 1
 * xMinYMin, 2 xMidYMin, 3 xMaxYMin, 4 xMinYMid, 5 xMidYMid, 6 xMaxYMid, 7 xMinYMax, 8 xMidYMax, 9
 * xMaxYMax. With slice the content covers the viewport, otherwise it fits inside it.
 */
public class SvgAspectRatio {
    private static final String[] ALIGNS = {"none", "xMinYMin", "xMidYMin", "xMaxYMin", "xMinYMid", "xMidYMid",
        "xMaxYMid", "xMinYMax", "xMidYMax", "xMaxYMax"};

    private final int align;
    private final boolean slice;

    public SvgAspectRatio(int align) {
        this(align, false);
    }

    public SvgAspectRatio(int align, boolean slice) {
        if (align < 0 || align >= ALIGNS.length) {
            throw new IllegalArgumentException("Unknown preserveAspectRatio alignment: " + align);
        }
        this.align = align;
        this.slice = slice;
    }

    public final int getAlign() {
        return align;
    }

    public final boolean isSlice() {
        return slice;
    }

    @Override
    public String toString() {
        return align != 0 && slice ? ALIGNS[align] + " slice" : ALIGNS[align];
    }
}
