package com.aspose.slides;

import com.aspose.slides.internal.contentstreamwriter.HatchTile;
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
     * The hatch style (the GDI+ numbering HatchTile draws) of each pattern style 1 to 54, in the
     * order of the preset names (PatternFormatXml): pct5 .. pct90 are the percent hatches 6 .. 17,
     * horz Horizontal 0, dkDnDiag DarkDownwardDiagonal 20, lgGrid Cross 4, zigZag ZigZag 36 and
     * so on, each preset to the hatch of the same name.
     */
    private static final int[] HATCH_STYLES = {
        6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
        0, 1, 25, 24, 29, 28, 27, 26, 32, 33, 4, 2, 3, 18, 19, 20, 21, 22, 23, 30, 31, 5,
        49, 50, 48, 4, 43, 34, 35, 39, 38, 52, 51, 44, 41, 47, 40, 42, 45, 37, 46, 36 };

    /**
     * The 8 x 8 tile of a pattern fill in its two colours: the pixels of the style's hatch lines
     * (HATCH_STYLES) in the fore colour, the others in the back colour. A style outside 1 to 54 is
     * drawn as a checker of the two colours; the first flag does not change the tile. (Every style
     * was drawn as the checker.)
     */
    static Bitmap2 createPatternImage(boolean forPrinting, byte patternStyle, ArgbColor backColor, ArgbColor foreColor)
    {
        int hatch = patternStyle >= 1 && patternStyle <= HATCH_STYLES.length ? HATCH_STYLES[patternStyle - 1] : -1;
        Bitmap2 tile = new Bitmap2(8, 8);
        for (int y = 0; y < 8; y++)
        {
            for (int x = 0; x < 8; x++)
            {
                boolean fore = hatch == -1 ? ((x + y) & 1) == 0 : HatchTile.isFore(hatch, x, y);
                tile.setPixel(x, y, fore ? foreColor.copy() : backColor.copy());
            }
        }
        return tile;
    }
}
