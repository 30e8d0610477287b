package com.aspose.slides.internal.svgtypes;

/** A plain SVG number (an opacity, an offset), written as the shortest decimal that reads back. */
public class SvgNumber {
    private final float value;

    public SvgNumber(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        return SvgLength.formatNumber(value);
    }
}
