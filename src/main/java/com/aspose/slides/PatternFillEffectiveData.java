/*
 * Keeps the effective pattern of a fill: loadFormat (also reached through onLocalDataSet) takes a
 * format's style and colours, and copyFrom (also reached through setEffective) takes another
 * effective object's. resolveStyledColors resolves both colours against a slide and key, and the
 * colour getters return the resolvers' resolved results. The style stays -1 until a format with a
 * defined style is loaded, and inheritLocal puts it back to -1.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * Effective pattern of a fill: the pattern style (-1 until a format sets it) and the resolved
 * fore and back colours.
 */
final class PatternFillEffectiveData extends BaseEffectiveData implements IPatternFormatEffectiveData
{
    byte patternStyle = -1;
    final ColorResolver foregroundColor = new ColorResolver(this);
    final ColorResolver backgroundColor = new ColorResolver(this);

    PatternFillEffectiveData()
    {
    }

    /**
     * Takes the style when the format sets one, and the colours the format sets.
     */
    void loadFormat(PatternFormat format)
    {
        if (format == null)
        {
            return;
        }

        // A format whose style is -1 keeps the style loaded before it, so an undefined style never
        // overwrites a defined one; the colours, by contrast, are taken on every load.
        if (format.getPatternStyle() != -1)
        {
            this.patternStyle = format.getPatternStyle();
        }

        this.foregroundColor.setDirectColor((ColorFormat)format.getForeColor());
        this.backgroundColor.setDirectColor((ColorFormat)format.getBackColor());
    }

    @Override
    void onLocalDataSet(Object format)
    {
        loadFormat((PatternFormat)format);
    }

    /**
     * A null source leaves this object unchanged.
     */
    void copyFrom(PatternFillEffectiveData other)
    {
        if (other == null)
        {
            return;
        }

        // Unlike loadFormat, the style is copied even when it is -1.
        this.patternStyle = other.patternStyle;
        this.foregroundColor.inheritFrom(other.foregroundColor);
        this.backgroundColor.inheritFrom(other.backgroundColor);
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFrom((PatternFillEffectiveData)other);
    }

    boolean isSameAs(PatternFillEffectiveData other)
    {
        // A null other is never equal; otherwise the style and both resolved colours must match.
        return other != null && this.patternStyle == other.patternStyle
            && this.foregroundColor.isEqualTo(other.foregroundColor)
            && this.backgroundColor.isEqualTo(other.backgroundColor);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        return isSameAs((PatternFillEffectiveData)other);
    }

    @Override
    public final byte getPatternStyle()
    {
        return this.patternStyle;
    }

    final ArgbColor getForeColorValue()
    {
        return this.foregroundColor.getResolvedResult();
    }

    final ArgbColor getBackColorValue()
    {
        return this.backgroundColor.getResolvedResult();
    }

    @Override
    public final Integer getForeColor()
    {
        // The resolved ARGB int is boxed, so the result is never null while the resolver returns a
        // colour.
        return getForeColorValue().toArgb();
    }

    @Override
    public final Integer getBackColor()
    {
        return getBackColorValue().toArgb();
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // No fonts.
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // Both colours are resolved with the same slide and key.
        this.foregroundColor.resolve(slide, key);
        this.backgroundColor.resolve(slide, key);
    }

    @Override
    void inheritLocal()
    {
        // Only the style is reset here; the colour resolvers keep their state.
        this.patternStyle = -1;
    }
}
