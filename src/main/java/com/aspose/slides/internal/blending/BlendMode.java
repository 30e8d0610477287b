package com.aspose.slides.internal.blending;

/** The PDF blend modes (/BM); DEFAULT is /Normal. */
public enum BlendMode {
    DEFAULT("Normal"),
    MULTIPLY("Multiply"),
    SCREEN("Screen"),
    OVERLAY("Overlay"),
    DARKEN("Darken"),
    LIGHTEN("Lighten"),
    COLOR_DODGE("ColorDodge"),
    COLOR_BURN("ColorBurn"),
    HARD_LIGHT("HardLight"),
    SOFT_LIGHT("SoftLight"),
    DIFFERENCE("Difference"),
    EXCLUSION("Exclusion"),
    HUE("Hue"),
    SATURATION("Saturation"),
    COLOR("Color"),
    LUMINOSITY("Luminosity");

    private final String pdfName;

    BlendMode(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPdfName() {
        return pdfName;
    }

    /** The mode of a /BM name; unknown names give DEFAULT. */
    public static BlendMode fromPdfName(String name) {
        for (BlendMode m : values()) {
            if (m.pdfName.equals(name)) {
                return m;
            }
        }
        return DEFAULT;
    }
}
