package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ImageWrapper;

/**
 * A font as text is drawn with it: the text font, the em size in points (the scale) and the style
 * index (bit 0 bold, bit 1 italic, as in the font styles).
 */
public final class TextStyleInfo {
    private final TextFont textFont;
    private final float scale;
    private final int styleIndex;

    private TextStyleInfo(TextFont textFont, float scale, int styleIndex) {
        this.textFont = textFont;
        this.scale = scale;
        this.styleIndex = styleIndex;
    }

    public static TextStyleInfo create(TextFont textFont, float scale, int styleIndex) {
        if (textFont == null) {
            throw new ArgumentNullException("textFont");
        }
        return new TextStyleInfo(textFont, scale, styleIndex);
    }

    public TextFont getTextFont() {
        return textFont;
    }

    /** The em size in points. */
    public float getScale() {
        return scale;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    /**
     * The em size in the page units of graphics (unit 3 points, 4 inches, 5 documents of 1/300
     * inch, 6 millimetres; other units count 1/96 inch device pixels), divided by its page scale.
     */
    public float measure(ImageWrapper graphics) {
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        float inches = scale / 72f;
        float units;
        switch (graphics.getPageUnit()) {
            case 3:
                units = scale;
                break;
            case 4:
                units = inches;
                break;
            case 5:
                units = inches * 300f;
                break;
            case 6:
                units = inches * 25.4f;
                break;
            default:
                units = inches * 96f;
                break;
        }
        return units / graphics.getPageScale();
    }
}
