package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * The pattern part of a fill: a pattern style (-1 while not defined) drawn in the fore colour over
 * the back colour.
 *
 * The format keeps its values itself, so it is its own tracked reference; the tracker holds data
 * once a value has been set, which tells effective data that the pattern is set locally.
 */
public class PatternFormat extends PVIObject implements IPatternFormat
{
    private byte patternStyle = -1;
    private long changeCount;
    private ColorFormat foreColor;
    private ColorFormat backColor;

    PatternFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the two colours, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.foreColor = new ColorFormat(this);
        this.backColor = new ColorFormat(this);
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    private void touch()
    {
        getTracker().markDirty();
        this.changeCount++;
    }

    @Override
    public final byte getPatternStyle()
    {
        return this.patternStyle;
    }

    final void setPatternStyle(byte value)
    {
        if (this.patternStyle != value)
        {
            this.patternStyle = value;
            touch();
        }
    }

    @Override
    public final IColorFormat getForeColor()
    {
        return this.foreColor;
    }

    @Override
    public final IColorFormat getBackColor()
    {
        return this.backColor;
    }

    /**
     * Copies the style and both colours from source.
     */
    final void copyFrom(IPatternFormat source)
    {
        this.patternStyle = source.getPatternStyle();
        this.foreColor.assignFormat(source.getForeColor());
        this.backColor.assignFormat(source.getBackColor());
        touch();
    }

    /**
     * Sets the style and the two resolved colours of effective.
     */
    final void applyEffective(IPatternFormatEffectiveData effective)
    {
        this.patternStyle = effective.getPatternStyle();
        this.foreColor.assignColorValue(ArgbColor.fromArgb(effective.getForeColor().intValue()));
        this.backColor.assignColorValue(ArgbColor.fromArgb(effective.getBackColor().intValue()));
        touch();
    }

    /**
     * Changes when the style or either colour changes.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.foreColor.getVersion() + this.backColor.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        return obj instanceof IPatternFormat && PatternFormatComparer.INSTANCE.equals(this, (IPatternFormat)obj);
    }

    @Override
    public int hashCode()
    {
        return PatternFormatComparer.INSTANCE.getHashCode(this);
    }

    /**
     * The 8 x 8 tile of a pattern fill in its two colours. No per-style pixel table of the pattern
     * styles stands here, so every style is drawn as a checker of the fore and back colour; the
     * style and the first flag do not change the tile.
     */
    static Bitmap2 createPatternImage(boolean forPrinting, byte patternStyle, ArgbColor backColor, ArgbColor foreColor)
    {
        Bitmap2 tile = new Bitmap2(8, 8);
        for (int y = 0; y < 8; y++)
        {
            for (int x = 0; x < 8; x++)
            {
                tile.setPixel(x, y, ((x + y) & 1) == 0 ? foreColor.copy() : backColor.copy());
            }
        }
        return tile;
    }
}
