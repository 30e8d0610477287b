package com.aspose.slides.internal.fonterrors;

/** A font has no glyph for a character that has to be drawn. */
public class MissingGlyphException extends FontException {
    private final int codePoint;

    public MissingGlyphException(String fontName, int codePoint) {
        super(fontName, String.format("Font '%s' has no glyph for U+%04X", fontName, codePoint));
        this.codePoint = codePoint;
    }

    public final int getCodePoint() {
        return codePoint;
    }
}
