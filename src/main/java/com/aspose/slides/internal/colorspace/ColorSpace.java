package com.aspose.slides.internal.colorspace;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * The colour space of an image written to a PDF: its family name and the number of components of
 * one sample (the indexed space has one, an index into its palette).
 */
public final class ColorSpace {
    private static final ColorSpace DEVICE_RGB = new ColorSpace("DeviceRGB", 3);
    private static final ColorSpace DEVICE_GRAY = new ColorSpace("DeviceGray", 1);
    private static final ColorSpace DEVICE_CMYK = new ColorSpace("DeviceCMYK", 4);
    private static final ColorSpace INDEXED = new ColorSpace("Indexed", 1);

    private final String name;
    private final int componentCount;

    private ColorSpace(String name, int componentCount) {
        this.name = name;
        this.componentCount = componentCount;
    }

    public static ColorSpace deviceRgb() {
        return DEVICE_RGB;
    }

    public static ColorSpace deviceGray() {
        return DEVICE_GRAY;
    }

    public static ColorSpace deviceCmyk() {
        return DEVICE_CMYK;
    }

    public static ColorSpace indexed() {
        return INDEXED;
    }

    /** The space of a pixel class: 0 RGB, 1 indexed, 2 gray. */
    public static ColorSpace fromPixelFormat(int pixelClass) {
        switch (pixelClass) {
            case 0:
                return DEVICE_RGB;
            case 1:
                return INDEXED;
            case 2:
                return DEVICE_GRAY;
            default:
                throw new ArgumentException("Unknown pixel class: " + pixelClass);
        }
    }

    public String getName() {
        return name;
    }

    public int getComponentCount() {
        return componentCount;
    }

    @Override
    public String toString() {
        return name;
    }
}
