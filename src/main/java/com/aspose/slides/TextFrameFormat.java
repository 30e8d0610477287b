package com.aspose.slides;

/**
 * Format of a text frame: margins, wrapping, anchoring, vertical text, autofit, columns, rotation,
 * the text's 3-D format, transform (WordArt) and effects, its tab stops and its text style.
 *
 * The values live in a TextFrameFormatImpl held by the tracker once the first value is set; until
 * then the getters read TextFrameFormatImpl.DEFAULT, which holds only "not set" markers. The
 * parts (text style, 3-D format, transform, tab stops, effects) belong to this format and are
 * shared with its data.
 */
public class TextFrameFormat extends PVIObject implements ITextFrameFormat, IChartTextBlockFormat, IChartElement
{
    private TextStyle textStyle;
    private ThreeDFormat threeDFormat;
    private TextTransformState transformState;
    private TextFrameTabStops tabStops;
    private EffectList effectList;
    private TextFrameFormatEffectiveData effectiveData;
    // Normal autofit's result: the scale of the fonts (1 unscaled) and the part of the line
    // spacing taken away (0 none).
    private float fontScale = 1;
    private float lineSpaceReduction;

    TextFrameFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the parts, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.textStyle = new TextStyle(this);
        this.threeDFormat = new ThreeDFormat(this);
        this.transformState = new TextTransformState(this);
        this.tabStops = new TextFrameTabStops(this);
        this.effectList = new EffectList(this);
    }

    /**
     * The data a first change creates: all values not set, the parts of this format.
     */
    @Override
    Object resolveTarget()
    {
        return new TextFrameFormatImpl(getParent_Immediate(), this.textStyle, this.threeDFormat, this.transformState,
            this.tabStops, this.effectList);
    }

    private TextFrameFormatImpl getData()
    {
        return (TextFrameFormatImpl)getTracker().getData();
    }

    /**
     * The data to read: this format's own once it has any, else the defaults.
     */
    private TextFrameFormatImpl read()
    {
        getTracker().prepareRead();
        return getTracker().hasData() ? getData() : TextFrameFormatImpl.DEFAULT;
    }

    /**
     * The data to write, created on the first change.
     */
    private TextFrameFormatImpl write()
    {
        getTracker().prepareWrite();
        return getData();
    }

    @Override
    public final double getMarginLeft()
    {
        return read().getMarginLeft();
    }

    @Override
    public final void setMarginLeft(double value)
    {
        write().setMarginLeft(value);
    }

    @Override
    public final double getMarginRight()
    {
        return read().getMarginRight();
    }

    @Override
    public final void setMarginRight(double value)
    {
        write().setMarginRight(value);
    }

    @Override
    public final double getMarginTop()
    {
        return read().getMarginTop();
    }

    @Override
    public final void setMarginTop(double value)
    {
        write().setMarginTop(value);
    }

    @Override
    public final double getMarginBottom()
    {
        return read().getMarginBottom();
    }

    @Override
    public final void setMarginBottom(double value)
    {
        write().setMarginBottom(value);
    }

    /**
     * The four margins (insets) of the frame as one part, e.g. for autofit to scale them.
     */
    final class Insets
    {
        /**
         * Multiplies each defined margin by factor.
         */
        final void scaleBy(float factor)
        {
            if (!Double.isNaN(getMarginLeft()))
            {
                setMarginLeft(getMarginLeft() * factor);
            }

            if (!Double.isNaN(getMarginTop()))
            {
                setMarginTop(getMarginTop() * factor);
            }

            if (!Double.isNaN(getMarginRight()))
            {
                setMarginRight(getMarginRight() * factor);
            }

            if (!Double.isNaN(getMarginBottom()))
            {
                setMarginBottom(getMarginBottom() * factor);
            }
        }
    }

    /**
     * The frame's margins as one part.
     */
    final Insets getInsets()
    {
        return new Insets();
    }

    @Override
    public final byte getWrapText()
    {
        return read().getWrapText();
    }

    @Override
    public final void setWrapText(byte value)
    {
        write().setWrapText(value);
    }

    @Override
    public final byte getAnchoringType()
    {
        return read().getAnchoringType();
    }

    @Override
    public final void setAnchoringType(byte value)
    {
        write().setAnchoringType(value);
    }

    @Override
    public final byte getCenterText()
    {
        return read().getCenterText();
    }

    @Override
    public final void setCenterText(byte value)
    {
        write().setCenterText(value);
    }

    @Override
    public final byte getTextVerticalType()
    {
        return read().getTextVerticalType();
    }

    @Override
    public final void setTextVerticalType(byte value)
    {
        write().setTextVerticalType(value);
    }

    /**
     * The vertical text type; the same as getTextVerticalType.
     */
    final byte getVerticalTypeCode()
    {
        return getTextVerticalType();
    }

    @Override
    public final byte getAutofitType()
    {
        return read().getAutofitType();
    }

    @Override
    public final void setAutofitType(byte value)
    {
        write().setAutofitType(value);
    }

    /**
     * The autofit type; the same as getAutofitType.
     */
    final byte getAutofitTypeValue()
    {
        return getAutofitType();
    }

    /**
     * Sets the autofit type in the data, as the autofit of the owning shape takes it over.
     */
    final void setAutofitTypeInternal(byte value)
    {
        write().setAutofitTypeInternal(value);
    }

    /**
     * The scale normal autofit gives the fonts, 1 when unscaled.
     */
    final float getFontScale()
    {
        return this.fontScale;
    }

    final void setFontScale(float value)
    {
        this.fontScale = value;
    }

    /**
     * The part of the line spacing normal autofit takes away, 0 when none.
     */
    final float getLineSpaceReduction()
    {
        return this.lineSpaceReduction;
    }

    final void setLineSpaceReduction(float value)
    {
        this.lineSpaceReduction = value;
    }

    /**
     * Back to unscaled fonts and full line spacing, so autofit is computed anew.
     */
    final void resetAutofit()
    {
        this.fontScale = 1;
        this.lineSpaceReduction = 0;
    }

    @Override
    public final int getColumnCount()
    {
        return read().getColumnCount();
    }

    @Override
    public final void setColumnCount(int value)
    {
        write().setColumnCount(value);
    }

    @Override
    public final double getColumnSpacing()
    {
        return read().getColumnSpacing();
    }

    @Override
    public final void setColumnSpacing(double value)
    {
        write().setColumnSpacing(value);
    }

    @Override
    public final float getRotationAngle()
    {
        return read().getRotationAngle();
    }

    @Override
    public final void setRotationAngle(float value)
    {
        write().setRotationAngle(value);
    }

    @Override
    public final boolean getKeepTextFlat()
    {
        return this.threeDFormat.getTextFlatOption().isEnabled();
    }

    @Override
    public final void setKeepTextFlat(boolean value)
    {
        this.threeDFormat.getTextFlatOption().setEnabled(value);
    }

    @Override
    public final byte getTransform()
    {
        return this.transformState.getTransform();
    }

    @Override
    public final void setTransform(byte value)
    {
        write().setTransform(value);
    }

    final byte getOrientation()
    {
        return read().getOrientation();
    }

    final void setOrientation(byte value)
    {
        write().setOrientation(value);
    }

    final float getSpacingBefore()
    {
        return read().getSpacingBefore();
    }

    final void setSpacingBefore(float value)
    {
        write().setSpacingBefore(value);
    }

    final float getSpacingAfter()
    {
        return read().getSpacingAfter();
    }

    final void setSpacingAfter(float value)
    {
        write().setSpacingAfter(value);
    }

    final byte getHorizontalOverflow()
    {
        return read().getHorizontalOverflow();
    }

    final void setHorizontalOverflow(byte value)
    {
        write().setHorizontalOverflow(value);
    }

    final byte getVerticalOverflow()
    {
        return read().getVerticalOverflow();
    }

    final void setVerticalOverflow(byte value)
    {
        write().setVerticalOverflow(value);
    }

    /**
     * How text that does not fit vertically is shown; the vertical overflow type.
     */
    final byte getOverflowType()
    {
        return getVerticalOverflow();
    }

    final byte getLineSpacingRule()
    {
        return read().getLineSpacingRule();
    }

    final void setLineSpacingRule(byte value)
    {
        write().setLineSpacingRule(value);
    }

    /**
     * Whether line spacing ignores the font (ODF's font-independent line spacing), kept as the
     * line spacing rule: -1 not defined.
     */
    final void setFontIndependentLineSpacing(byte value)
    {
        setLineSpacingRule(value);
    }

    final byte getAlignment()
    {
        return read().getAlignment();
    }

    final void setAlignment(byte value)
    {
        write().setAlignment(value);
    }

    final byte getTextDirection()
    {
        return read().getTextDirection();
    }

    final void setTextDirection(byte value)
    {
        write().setTextDirection(value);
    }

    final boolean isRightToLeft()
    {
        return read().isRightToLeft();
    }

    final void setRightToLeft(boolean value)
    {
        write().setRightToLeft(value);
    }

    final byte getWordArtFormat()
    {
        return read().getWordArtFormat();
    }

    final void setWordArtFormat(byte value)
    {
        write().setWordArtFormat(value);
    }

    @Override
    public final IThreeDFormat getThreeDFormat()
    {
        return this.threeDFormat;
    }

    @Override
    public final ITextStyle getTextStyle()
    {
        return this.textStyle;
    }

    final TextStyle getTextStyleImpl()
    {
        return this.textStyle;
    }

    /**
     * The text style whose paragraph formats the frame's text takes; the same as getTextStyleImpl.
     */
    final TextStyle getTextStyleData()
    {
        return this.textStyle;
    }

    final TextTransformState getTransformState()
    {
        return this.transformState;
    }

    /**
     * The text warp as the text layout engine takes it: the preset (-1 without one); the
     * transform state keeps no adjust values, so the preset's own adjustments apply.
     */
    final IThemeData getThemeData()
    {
        return new IThemeData(getTransform(), null);
    }

    final TextFrameTabStops getTabStops()
    {
        return this.tabStops;
    }

    final EffectList getEffectList()
    {
        return this.effectList;
    }

    /**
     * Copies every value from source, "not set" markers included; see TextFrameFormatImpl.copyFrom.
     */
    final void copyFrom(ITextFrameFormat source)
    {
        write().copyFrom(source);
    }

    /**
     * Takes the format of a table column's frame; the same as copyFrom.
     */
    final void copyFormat(ITextFrameFormat source)
    {
        copyFrom(source);
    }

    /**
     * Copies only the values source sets; see TextFrameFormatImpl.copyIfChanged.
     */
    final void copyIfChanged(ITextFrameFormat source)
    {
        write().copyIfChanged(source);
    }

    /**
     * True when every format of others equals this one.
     */
    final boolean equalsAll(ITextFrameFormat[] others)
    {
        for (ITextFrameFormat other : others)
        {
            if (!equals(other))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Multiplies the defined font heights of the text style (the default paragraph and each level)
     * by factor, as autofit shrinks text.
     */
    final void scaleFontSizes(float factor)
    {
        scaleFontSize(this.textStyle.getDefaultParagraphFormat(), factor);
        for (int level = 0; level < TextStyle.MaxLevelCount; level++)
        {
            scaleFontSize(this.textStyle.getLevel(level), factor);
        }
    }

    private static void scaleFontSize(IParagraphFormat paragraphFormat, float factor)
    {
        if (paragraphFormat != null)
        {
            ((BasePortionFormat)paragraphFormat.getDefaultPortionFormat()).scaleFontHeight(factor);
        }
    }

    /**
     * The resolved format. While a cache scope is open the shared instance for this format is
     * used; otherwise this format keeps its own, brought up to date on each call.
     */
    final TextFrameFormatEffectiveData getEffectiveData()
    {
        TextFrameFormatEffectiveData cached = TextFrameFormatEffectiveData.createForFormat(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new TextFrameFormatEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final ITextFrameFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * The data's version once values are set; before that the parts' versions.
     */
    @Override
    public long getVersion()
    {
        if (getTracker().hasData())
        {
            return getData().getVersion();
        }

        return this.textStyle.getVersion() + this.transformState.getVersion() + this.effectList.getVersionCounter()
            + this.threeDFormat.getVersion();
    }

    /**
     * A value that changes with the format; its version.
     */
    final long getStateHash()
    {
        return getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj == this || read().equals(obj);
    }

    @Override
    public int hashCode()
    {
        return read().hashCode();
    }
}
