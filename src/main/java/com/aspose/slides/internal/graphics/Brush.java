package com.aspose.slides.internal.graphics;

/**
 * What the inside of a shape or the body of a line is painted with.
 */
public abstract class Brush implements com.aspose.slides.ms.System.IDisposable
{
    private boolean disposed;

    /** An independent copy of the brush. */
    public abstract Brush deepClone();

    /** Releases the brush; it must not be used afterwards. */
    @Override
    public void dispose()
    {
        disposed = true;
    }

    public final boolean isDisposed()
    {
        return disposed;
    }
}
