package com.aspose.slides.internal.graphics;

/**
 * The font a resolved text run is drawn with (see {@link Font}).
 */
public class DrawingFont extends Font implements FontHandle
{
    private boolean disposed;

    public DrawingFont(String familyName, float emSize, int style, int unit)
    {
        super(familyName, emSize, style, unit);
    }

    public DrawingFont(FontFace family, float emSize, int style, int unit)
    {
        super(family, emSize, style, unit);
    }

    public FontFace getFace()
    {
        return getFamily();
    }

    public com.aspose.slides.internal.drawing.FontMetrics getMetrics()
    {
        return new com.aspose.slides.internal.drawing.FontMetrics(getFamily());
    }

    /** Marks the font as released; a font keeps no native handle, so nothing else is freed. */
    public void dispose()
    {
        disposed = true;
    }

    public boolean isDisposed()
    {
        return disposed;
    }
}
