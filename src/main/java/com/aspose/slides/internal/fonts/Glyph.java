package com.aspose.slides.internal.fonts;

/**
 * A glyph of a font as text output refers to it: its index in the font and the character code it
 * was looked up for. Two glyphs are the same when their indices are; the text form is the index.
 */
public final class Glyph
{
    private final int index;
    private final int charCode;

    public Glyph(int index, int charCode)
    {
        this.index = index;
        this.charCode = charCode;
    }

    public int getIndex()
    {
        return index;
    }

    public int getCharCode()
    {
        return charCode;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Glyph && ((Glyph) obj).index == index;
    }

    @Override
    public int hashCode()
    {
        return index;
    }

    @Override
    public String toString()
    {
        return Integer.toString(index);
    }
}
