package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentNullException;

/** A font face chosen for a run of text, at the size (points) the run is set in. */
public class Face {
    private final FontFace fontFace;
    private final float size;

    public Face(FontFace fontFace, float size) {
        if (fontFace == null) {
            throw new ArgumentNullException("fontFace");
        }
        this.fontFace = fontFace;
        this.size = size;
    }

    public FontFace getFontFace() {
        return fontFace;
    }

    public float getSize() {
        return size;
    }

    public String getName() {
        return fontFace.getName();
    }
}
