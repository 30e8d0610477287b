package com.aspose.slides.internal.model;

/** A width and height (or x and y) in EMU (914400 per inch, 12700 per point). */
public class EmuSize {
    private double width;
    private double height;

    public EmuSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public EmuSize copy() {
        return new EmuSize(width, height);
    }

    /** Writes this value into target. */
    public void setFrom(EmuSize target) {
        target.width = width;
        target.height = height;
    }
}
