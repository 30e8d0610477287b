package com.aspose.slides.internal.drawing;

/**
 * The drawing defaults of the device: the family that stands in where a requested one is missing.
 */
public final class DrawingEnvironment {
    private static final DrawingEnvironment INSTANCE = new DrawingEnvironment();

    private final FontFamilyInfo defaultFamily = new FontFamilyInfo(FontFamilyInfo.SANS_SERIF);

    private DrawingEnvironment() {
    }

    public static DrawingEnvironment getInstance() {
        return INSTANCE;
    }

    public FontFamilyInfo getDefaultFamily() {
        return defaultFamily;
    }
}
