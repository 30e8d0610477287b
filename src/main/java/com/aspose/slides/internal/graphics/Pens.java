package com.aspose.slides.internal.graphics;

/**
 * Ready-made pens. Each call gives a new pen, so callers may change or dispose it.
 */
public final class Pens
{
    private Pens()
    {
    }

    /** A solid black pen of width 1. */
    public static Pen getDefault()
    {
        return new Pen(0xFF000000, 1f);
    }
}
