package com.aspose.slides.internal.svgtextrender;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.svgdom.SvgElement;

/**
 * Draws SVG text one character at a time: subclasses place each glyph, this class holds the font
 * that advances are measured with and the current text style.
 */
public abstract class SvgBaseRenderer {
    private final Font measureFont;
    private final TextContext textContext;

    protected SvgBaseRenderer(Font measureFont, TextContext textContext) {
        this.measureFont = measureFont;
        this.textContext = textContext;
    }

    /** The text style the glyphs are drawn with. */
    public final TextContext getContext() {
        return textContext;
    }

    public final TextContext getTextContext() {
        return textContext;
    }

    /** The advance of c in the measuring font. */
    public final float measureChar(char c) {
        return measureFont.getCharWidth(c);
    }

    /**
     * Draws c of element res at (x, y) turned by rotation degrees, within an SVG of size svgSize,
     * and returns the distance the pen moves on.
     */
    public abstract float renderCharacter(SvgElement res, char c, float x, float y, float rotation, SizeF svgSize);
}
