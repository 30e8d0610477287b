package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentNullException;

/** A font registered for drawing text: the face it stands for, under its font name. */
public class Typeface {
    private final FontFace face;

    public Typeface(FontFace face) {
        if (face == null) {
            throw new ArgumentNullException("face");
        }
        this.face = face;
    }

    public FontFace getFontFace() {
        return face;
    }

    public String getFontName() {
        return face.getFontName();
    }
}
