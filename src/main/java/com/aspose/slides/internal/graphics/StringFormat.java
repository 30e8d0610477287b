package com.aspose.slides.internal.graphics;

/**
 * Layout options for drawing and measuring a string: format flags, horizontal and vertical
 * alignment (0 near, 1 centre, 2 far) and trimming.
 * <p>
 * Flags: 0x1 right to left, 0x2 vertical, 0x4 no fit black box, 0x800 measure trailing spaces,
 * 0x1000 no wrap, 0x2000 line limit, 0x4000 no clip.
 */
public final class StringFormat implements Cloneable, TextMetrics
{
    private int formatFlags;
    private int alignment;
    private int lineAlignment;
    private int trimming;

    public StringFormat()
    {
        this(0);
    }

    public StringFormat(int formatFlags)
    {
        this.formatFlags = formatFlags;
        trimming = 1;
    }

    /** The default format: wraps, clips, trims at characters, leaves glyph overhang padding in. */
    public static StringFormat getGenericDefault()
    {
        return new StringFormat();
    }

    /**
     * The typographic format: no padding around the text, overhang may exceed the box, trailing
     * spaces ignored, no clipping, no trimming.
     */
    public static StringFormat getGenericTypographic()
    {
        StringFormat f = new StringFormat(0x4 | 0x2000 | 0x4000);
        f.trimming = 0;
        return f;
    }

    public int getFormatFlags()
    {
        return formatFlags;
    }

    public void setFormatFlags(int value)
    {
        formatFlags = value;
    }

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
    }

    public int getLineAlignment()
    {
        return lineAlignment;
    }

    public void setLineAlignment(int value)
    {
        lineAlignment = value;
    }

    public int getTrimming()
    {
        return trimming;
    }

    public void setTrimming(int value)
    {
        trimming = value;
    }

    public boolean isTypographic()
    {
        return (formatFlags & 0x4) != 0 && trimming == 0;
    }

    public StringFormat deepClone()
    {
        StringFormat f = new StringFormat(formatFlags);
        f.alignment = alignment;
        f.lineAlignment = lineAlignment;
        f.trimming = trimming;
        return f;
    }
}
