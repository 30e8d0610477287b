package com.aspose.slides.internal.drawing;

/**
 * Base of the fills: the brush type tells the kind (0 solid, 1 hatch, 2 image, 3 gradient).
 */
public abstract class Brush
{
    private final int brushType;
    protected boolean disposed;

    protected Brush(int brushType)
    {
        this.brushType = brushType;
    }

    public final int getBrushType()
    {
        return brushType;
    }

    public final int getType()
    {
        return brushType;
    }

    /** Marks the brush released; subclasses holding pixels or paths also drop them. */
    public void dispose()
    {
        disposed = true;
    }
}
