package com.aspose.slides.internal.model;

/** A reference to a font by its typeface name. */
public class FontRef {
    private final String typeface;

    public FontRef(String typeface) {
        this.typeface = typeface;
    }

    public String getTypeface() {
        return typeface;
    }
}
