package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Paragraph formatting of a paragraph or of a text style level: depth (outline level), alignment
 * and font alignment, margins and first-line indent, line spacing and the space before and after,
 * the bullet, the character formatting that the paragraph's portions start from, the tab stops and
 * default tab size, and the line breaking and direction flags (NullableBool). A value that is not
 * defined (-1, NaN) is taken from the text style the effective data resolves.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * parts' versions to its own change count.
 */
public class ParagraphFormat extends PVIObject implements IParagraphFormat, IChartElement
{
    /**
     * A callback kept with the text style's paragraph formats; it carries only its delegate id.
     */
    abstract static class FormatDelegate extends Delegate
    {
    }

    /**
     * A listener for changes of the paragraphs of placeholders, registered by the slides below the
     * slide that holds them.
     */
    abstract static class ParagraphListener extends Delegate
    {
    }

    private short depth = -1;
    private int alignment = -1;
    private int fontAlignment = -1;
    private float marginLeft = Float.NaN;
    private float marginRight = Float.NaN;
    private float indent = Float.NaN;
    private float spaceWithin = Float.NaN;
    private float spaceBefore = Float.NaN;
    private float spaceAfter = Float.NaN;
    private float defaultTabSize = Float.NaN;
    private byte eastAsianLineBreak = NullableBool.NotDefined;
    private byte latinLineBreak = NullableBool.NotDefined;
    private byte hangingPunctuation = NullableBool.NotDefined;
    private byte rightToLeft = NullableBool.NotDefined;
    private long changeCount;
    private BulletFormat bullet;
    private PortionFormat defaultPortionFormat;
    private TabCollection tabs;
    private ParagraphEffectiveData effectiveData;

    ParagraphFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * A copy of source owned by parent.
     */
    ParagraphFormat(ParagraphFormat source, IParentComponent parent)
    {
        this(parent);
        copyFrom(source);
    }

    /**
     * Creates the parts, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.bullet = new BulletFormat(this);
        this.defaultPortionFormat = new PortionFormat(this);
        this.tabs = new TabCollection(this);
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

    /**
     * True once this format or one of its parts has been changed.
     */
    final boolean isModified()
    {
        return getTracker().isModified() || this.bullet.getTracker().isModified()
            || this.defaultPortionFormat.getTracker().isModified();
    }

    @Override
    public final short getDepth()
    {
        return this.depth;
    }

    final short getDepthInternal()
    {
        return this.depth;
    }

    @Override
    public final void setDepth(short value)
    {
        if (this.depth != value)
        {
            this.depth = value;
            touch();
        }
    }

    @Override
    public final int getAlignment()
    {
        return this.alignment;
    }

    @Override
    public final void setAlignment(int value)
    {
        if (this.alignment != value)
        {
            this.alignment = value;
            touch();
        }
    }

    @Override
    public final int getFontAlignment()
    {
        return this.fontAlignment;
    }

    @Override
    public final void setFontAlignment(int value)
    {
        if (this.fontAlignment != value)
        {
            this.fontAlignment = value;
            touch();
        }
    }

    @Override
    public final float getMarginLeft()
    {
        return this.marginLeft;
    }

    @Override
    public final void setMarginLeft(float value)
    {
        this.marginLeft = value;
        touch();
    }

    @Override
    public final float getMarginRight()
    {
        return this.marginRight;
    }

    @Override
    public final void setMarginRight(float value)
    {
        this.marginRight = value;
        touch();
    }

    @Override
    public final float getIndent()
    {
        return this.indent;
    }

    @Override
    public final void setIndent(float value)
    {
        this.indent = value;
        touch();
    }

    @Override
    public final float getSpaceWithin()
    {
        return this.spaceWithin;
    }

    @Override
    public final void setSpaceWithin(float value)
    {
        this.spaceWithin = value;
        touch();
    }

    @Override
    public final float getSpaceBefore()
    {
        return this.spaceBefore;
    }

    @Override
    public final void setSpaceBefore(float value)
    {
        this.spaceBefore = value;
        touch();
    }

    @Override
    public final float getSpaceAfter()
    {
        return this.spaceAfter;
    }

    @Override
    public final void setSpaceAfter(float value)
    {
        this.spaceAfter = value;
        touch();
    }

    final float getDefaultTabSize()
    {
        return this.defaultTabSize;
    }

    final void setDefaultTabSize(float value)
    {
        this.defaultTabSize = value;
        touch();
    }

    final byte getEastAsianLineBreak()
    {
        return this.eastAsianLineBreak;
    }

    final void setEastAsianLineBreak(byte value)
    {
        if (this.eastAsianLineBreak != value)
        {
            this.eastAsianLineBreak = value;
            touch();
        }
    }

    final byte getLatinLineBreak()
    {
        return this.latinLineBreak;
    }

    final void setLatinLineBreak(byte value)
    {
        if (this.latinLineBreak != value)
        {
            this.latinLineBreak = value;
            touch();
        }
    }

    final byte getHangingPunctuation()
    {
        return this.hangingPunctuation;
    }

    final void setHangingPunctuation(byte value)
    {
        if (this.hangingPunctuation != value)
        {
            this.hangingPunctuation = value;
            touch();
        }
    }

    final byte getRightToLeft()
    {
        return this.rightToLeft;
    }

    final void setRightToLeft(byte value)
    {
        if (this.rightToLeft != value)
        {
            this.rightToLeft = value;
            touch();
        }
    }

    @Override
    public final IBulletFormat getBullet()
    {
        return this.bullet;
    }

    final BulletFormat getBulletInternal()
    {
        return this.bullet;
    }

    @Override
    public final IPortionFormat getDefaultPortionFormat()
    {
        return this.defaultPortionFormat;
    }

    final PortionFormat getDefaultPortionFormatInternal()
    {
        return this.defaultPortionFormat;
    }

    /**
     * Sets the character spacing of the text that starts from this format.
     */
    final void applySpacing(float value)
    {
        this.defaultPortionFormat.setSpacing(value);
    }

    /**
     * Multiplies the spacing given in points (negative values; positive ones are percentages of
     * the line) before and after the paragraph by factor, as autofit shrinks text.
     */
    final void scaleSpacing(float factor)
    {
        if (!Float.isNaN(this.spaceBefore) && this.spaceBefore < 0)
        {
            setSpaceBefore(this.spaceBefore * factor);
        }

        if (!Float.isNaN(this.spaceAfter) && this.spaceAfter < 0)
        {
            setSpaceAfter(this.spaceAfter * factor);
        }
    }

    final TabCollection getTabs()
    {
        return this.tabs;
    }

    final int getTabCount()
    {
        return this.tabs.getCount();
    }

    /**
     * The holder of the tab stops: this format, whose tabs setTabs replaces.
     */
    final ParagraphFormat getTabsHolder()
    {
        return this;
    }

    /**
     * Uses the given tab stops, e.g. to share a level's tabs with the deeper levels.
     */
    final void setTabs(TabCollection value)
    {
        this.tabs = value;
        touch();
    }

    /**
     * The table cell whose text this paragraph format belongs to, or null.
     */
    final Cell getParentCell()
    {
        Cell[] cell = new Cell[1];
        return ComponentResolver.tryFindParent(Cell.class, this, cell) ? cell[0] : null;
    }

    /**
     * Copies every value and part from source, defined or not.
     */
    final void copyFrom(IParagraphFormat source)
    {
        this.depth = source.getDepth();
        this.alignment = source.getAlignment();
        this.fontAlignment = source.getFontAlignment();
        this.marginLeft = source.getMarginLeft();
        this.marginRight = source.getMarginRight();
        this.indent = source.getIndent();
        this.spaceWithin = source.getSpaceWithin();
        this.spaceBefore = source.getSpaceBefore();
        this.spaceAfter = source.getSpaceAfter();
        this.bullet.copyFrom(source.getBullet());
        this.defaultPortionFormat.copyFrom(source.getDefaultPortionFormat());
        if (source instanceof ParagraphFormat)
        {
            ParagraphFormat other = (ParagraphFormat)source;
            this.defaultTabSize = other.defaultTabSize;
            this.eastAsianLineBreak = other.eastAsianLineBreak;
            this.latinLineBreak = other.latinLineBreak;
            this.hangingPunctuation = other.hangingPunctuation;
            this.rightToLeft = other.rightToLeft;
            this.tabs.copyFrom(other.tabs);
        }

        touch();
    }

    /**
     * The same as copyFrom.
     */
    final void assignFrom(ParagraphFormat source)
    {
        copyFrom(source);
    }

    /**
     * Takes over the values that source defines; the others keep theirs. Tabs are taken when
     * source has any.
     */
    final void applyFormat(IParagraphFormat source)
    {
        this.depth = source.getDepth() != -1 ? source.getDepth() : this.depth;
        this.alignment = source.getAlignment() != -1 ? source.getAlignment() : this.alignment;
        this.fontAlignment = source.getFontAlignment() != -1 ? source.getFontAlignment() : this.fontAlignment;
        this.marginLeft = pick(source.getMarginLeft(), this.marginLeft);
        this.marginRight = pick(source.getMarginRight(), this.marginRight);
        this.indent = pick(source.getIndent(), this.indent);
        this.spaceWithin = pick(source.getSpaceWithin(), this.spaceWithin);
        this.spaceBefore = pick(source.getSpaceBefore(), this.spaceBefore);
        this.spaceAfter = pick(source.getSpaceAfter(), this.spaceAfter);
        this.bullet.applyFormat(source.getBullet());
        this.defaultPortionFormat.applyFormat(source.getDefaultPortionFormat());
        if (source instanceof ParagraphFormat)
        {
            ParagraphFormat other = (ParagraphFormat)source;
            this.defaultTabSize = pick(other.defaultTabSize, this.defaultTabSize);
            this.eastAsianLineBreak = other.eastAsianLineBreak != -1 ? other.eastAsianLineBreak : this.eastAsianLineBreak;
            this.latinLineBreak = other.latinLineBreak != -1 ? other.latinLineBreak : this.latinLineBreak;
            this.hangingPunctuation = other.hangingPunctuation != -1 ? other.hangingPunctuation : this.hangingPunctuation;
            this.rightToLeft = other.rightToLeft != -1 ? other.rightToLeft : this.rightToLeft;
            if (other.tabs.getCount() > 0)
            {
                this.tabs.copyFrom(other.tabs);
            }
        }

        touch();
    }

    /**
     * Takes over the values that source defines; the same as applyFormat.
     */
    final void mergeFrom(ParagraphFormat source)
    {
        applyFormat(source);
    }

    /**
     * A new format: the values of this one, with the values that other defines over them.
     */
    final ParagraphFormat mergeWith(IParagraphFormat other)
    {
        ParagraphFormat merged = new ParagraphFormat(this, getParent_Immediate());
        merged.applyFormat(other);
        return merged;
    }

    private static float pick(float value, float current)
    {
        return !Float.isNaN(value) ? value : current;
    }

    /**
     * The resolved format. While a cache scope is open the shared instance for this format is
     * used; otherwise this format keeps its own, brought up to date on each call.
     */
    final ParagraphEffectiveData getEffectiveData()
    {
        ParagraphEffectiveData cached = ParagraphEffectiveData.getCached(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new ParagraphEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    /**
     * Drops the resolved format this format keeps, so the next request builds it anew.
     */
    final void invalidateCache()
    {
        this.effectiveData = null;
    }

    @Override
    public final IParagraphFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * Changes when a value or any part changes.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.bullet.getVersion() + this.defaultPortionFormat.getVersion()
            + this.tabs.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof ParagraphFormat))
        {
            return false;
        }

        ParagraphFormat other = (ParagraphFormat)obj;
        return this.depth == other.depth && this.alignment == other.alignment && this.fontAlignment == other.fontAlignment
            && Float.compare(this.marginLeft, other.marginLeft) == 0
            && Float.compare(this.marginRight, other.marginRight) == 0
            && Float.compare(this.indent, other.indent) == 0
            && Float.compare(this.spaceWithin, other.spaceWithin) == 0
            && Float.compare(this.spaceBefore, other.spaceBefore) == 0
            && Float.compare(this.spaceAfter, other.spaceAfter) == 0
            && Float.compare(this.defaultTabSize, other.defaultTabSize) == 0
            && this.eastAsianLineBreak == other.eastAsianLineBreak && this.latinLineBreak == other.latinLineBreak
            && this.hangingPunctuation == other.hangingPunctuation && this.rightToLeft == other.rightToLeft
            && this.bullet.equals(other.bullet) && this.defaultPortionFormat.equals(other.defaultPortionFormat)
            && this.tabs.equals(other.tabs);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with equals; the format is mutable.
        return 23454;
    }
}
