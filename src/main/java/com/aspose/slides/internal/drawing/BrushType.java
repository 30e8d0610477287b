package com.aspose.slides.internal.drawing;

/**
 * The kinds a Brush reports through getBrushType.
 */
public final class BrushType
{
    public static final int SOLID = 0;
    public static final int HATCH = 1;
    public static final int IMAGE = 2;
    public static final int GRADIENT = 3;

    private BrushType()
    {
    }
}
