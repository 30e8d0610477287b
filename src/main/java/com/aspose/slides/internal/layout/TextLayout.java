package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.graphics.FontSpec;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.graphics.ImageWrapper;

/**
 * One line of metafile text laid out from a start point: the advance is the measured width of
 * the text plus the extra spacing after each character. Right-to-left reading (flag 0x80, as
 * ETO_RTLREADING) advances to the left.
 */
public final class TextLayout {
    /** Text option bit for right-to-left reading order. */
    public static final int RTL_READING = 0x80;

    private final PointF2 origin;
    private final float advance;

    private TextLayout(PointF2 origin, float advance) {
        this.origin = origin;
        this.advance = advance;
    }

    /**
     * Lays the text out at origin with the font the spec names. The surface is where the text
     * goes; the measure does not depend on it.
     */
    public static TextLayout create(PointF2 origin, String text, FontSpec fontSpec, ImageWrapper surface,
                                    int flags, float spacing) {
        float width = 0f;
        if (text != null && text.length() > 0) {
            Font font = FontManager.getInstance().getFont(fontSpec.getName(), fontSpec.getSize(), fontSpec.getStyle());
            width = font.getStringWidth(text) + spacing * text.length();
        }
        return new TextLayout(origin.copy(), (flags & RTL_READING) != 0 ? -width : width);
    }

    /** The horizontal advance; negative for right-to-left text. */
    public float getAdvance() {
        return advance;
    }

    /** Moves position to where the next text continues: the origin plus the advance. */
    public void moveOrigin(PointF2 position) {
        position.setX(origin.getX() + advance);
        position.setY(origin.getY());
    }
}
