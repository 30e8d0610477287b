package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;

/**
 * The size of the notes pages of a presentation, kept as in the file in EMU (12700 to a point).
 * A new presentation's notes pages are 540 by 720 points (7.5 by 10 inches).
 */
public class NotesSize
{
    /**
     * The width in EMU.
     */
    long width = 6858000L;

    /**
     * The height in EMU.
     */
    long height = 9144000L;

    NotesSize()
    {
    }

    /**
     * The width and height in points.
     */
    public final SizeF getSize()
    {
        return new SizeF(width / 12700f, height / 12700f);
    }

    /**
     * The same size as getSize.
     */
    final SizeF getDimensions()
    {
        return getSize();
    }
}
