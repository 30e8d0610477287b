/*
 * Names the integer brush-style codes read from EMF brush records, 0 through 9, as constants of a
 * class whose private constructor keeps it from being instantiated.
 */
package com.aspose.slides.internal.gdi;

/**
 * GDI brush styles as EMF LogBrush records store them.
 */
public final class EmfBrushStyle
{
    public static final int BS_SOLID = 0;
    public static final int BS_NULL = 1;
    public static final int BS_HATCHED = 2;
    public static final int BS_PATTERN = 3;
    public static final int BS_INDEXED = 4;
    public static final int BS_DIBPATTERN = 5;
    public static final int BS_DIBPATTERNPT = 6;
    public static final int BS_PATTERN8X8 = 7;
    public static final int BS_DIBPATTERN8X8 = 8;
    public static final int BS_MONOPATTERN = 9;

    private EmfBrushStyle()
    {
    }
}
