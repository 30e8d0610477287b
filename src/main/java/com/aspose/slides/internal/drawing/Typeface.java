package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontInstance;

/**
 * A font loaded for a request: its family, size (points) and style, with the family id the text
 * encoders use and the family's metrics.
 */
public class Typeface extends TextFont implements FontInstance {
    private final byte familyId;

    public Typeface(FontFace family, float size, int style, byte familyId) {
        super(family, size, style);
        this.familyId = familyId;
    }

    public FontFace getFace() {
        return getFamily();
    }

    /** 700 for a bold style, 400 otherwise. */
    public int getWeight() {
        return (getStyle() & 1) != 0 ? 700 : 400;
    }

    public byte getFamilyId() {
        return familyId;
    }

    public FontMetrics getMetrics() {
        return new FontMetrics(getFamily());
    }

    /** The style the metrics are read for. */
    public int getGlyphId() {
        return getStyle();
    }
}
