package com.aspose.slides.internal.graphics;

/**
 * Drawing options for text and shapes on an Android canvas: the platform paint, made with
 * explicit flags (for example 2048, automatic hinting, added for glyph outlines).
 */
public class Paint extends android.graphics.Paint
{
    public Paint(int flags)
    {
        super(flags);
    }

    /** The flags a new platform paint starts with. */
    public static int getDefaultFlags()
    {
        return new android.graphics.Paint().getFlags();
    }
}
