package com.aspose.slides.internal.imaging;

/** The key part for a brightness change: negative factors darken, positive ones lighten. */
public class BrightnessKey extends ImageKey {
    private final int factor;

    public BrightnessKey(int factor) {
        super("brightness", factor);
        this.factor = factor;
    }

    public int getFactor() {
        return factor;
    }
}
