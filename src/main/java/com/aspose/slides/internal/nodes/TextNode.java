package com.aspose.slides.internal.nodes;

/** A run of text drawn at (x, y) with a font of the font table. */
public class TextNode extends RenderNode {
    private final float x;
    private final float y;
    private final String text;
    private final int options;
    private final int fontId;

    public TextNode(float x, float y, String text, int options, int fontId) {
        this.x = x;
        this.y = y;
        this.text = text == null ? "" : text;
        this.options = options;
        this.fontId = fontId;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getText() {
        return text;
    }

    /** The number of characters drawn. */
    public int getCount() {
        return text.length();
    }

    public int getOptions() {
        return options;
    }

    public int getFontId() {
        return fontId;
    }
}
