/*
 * Holds one positioned run of text: its box (x, y, width, height), string, font ResourceEntry,
 * font size, fill color, bold and italic flags, and rise. The constructor sets everything except
 * bold and italic, which stay false until their public setters are called. Rise can also be
 * changed later. Position, size, text and font have no public setters after construction.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.MathUtil;

public class TextSegment {
    private float x;
    private float y;
    private float width;
    private float height;
    private String text;
    private ResourceEntry font;
    private float fontSize;
    /**
     * This initial value is always replaced, because the constructor calls setColor.
     */
    private ArgbColor color = new ArgbColor();
    private boolean bold;
    private boolean italic;
    private float rise;

    /**
     * color must be non-null because copy() is called on it at once. text and font are stored as
     * given, null included.
     */
    public TextSegment(float x, float y, float width, float height, String text, ResourceEntry font, float fontSize, ArgbColor color, float rise) {
        setX(x);
        setY(y);
        setHeight(height);
        setWidth(width);
        setText(text);
        setFont(font);
        // Font size is rounded to a whole number, so 11.6 becomes 12.
        setFontSize((float) MathUtil.round(fontSize));
        setColor(color.copy());
        setRise(rise);
    }

    private void setFont(ResourceEntry value) {
        font = value;
    }

    private void setColor(ArgbColor value) {
        // The color passes through copy() here and in the constructor, and again on the way out in
        // getColor().
        color = value.copy();
    }

    private void setText(String value) {
        text = value;
    }

    private void setY(float value) {
        y = value;
    }

    private void setX(float value) {
        x = value;
    }

    private void setHeight(float value) {
        height = value;
    }

    private void setWidth(float value) {
        width = value;
    }

    private void setFontSize(float value) {
        fontSize = value;
    }

    public final String getText() {
        return text;
    }

    public final ArgbColor getColor() {
        return color.copy();
    }

    public final boolean isBold() {
        return bold;
    }

    public final float getX() {
        return x;
    }

    public final void setRise(float value) {
        rise = value;
    }

    public final void setBold(boolean value) {
        bold = value;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final float getHeight() {
        return height;
    }

    public final float getRise() {
        return rise;
    }

    public final float getY() {
        return y;
    }

    public final void setItalic(boolean value) {
        italic = value;
    }

    public final float getWidth() {
        return width;
    }

    public final ResourceEntry getFont() {
        return font;
    }

    public final float getFontSize() {
        return fontSize;
    }
}
