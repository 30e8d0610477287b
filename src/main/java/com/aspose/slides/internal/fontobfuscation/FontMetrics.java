package com.aspose.slides.internal.fontobfuscation;

/**
 * Read-only metrics. There are no setters here.
 */
public class FontMetrics
{
    private int ascent;

    public final int getAscent()
    {
        return ascent;
    }
    private boolean italic;
    /// 
    /// Gets a value indicating whether this instance is italic.
    ///     
    public final boolean isItalic()
    {
        return italic;
    }
    private int descent;
    /// 
    /// Gets the descent.
    ///     
    public final int getDescent()
    {
        return descent;
    }
    /**
     * Created eagerly, so getTable never returns null.
     */
    private FontTable table = new FontTable();
    public final FontTable getTable()
    {
        return table;
    }
}
