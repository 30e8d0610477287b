package com.aspose.slides;

/**
 * The effective font scheme of a theme: the major and minor font sets, each with a Latin, East
 * Asian and complex-script font, taken from the theme's FontScheme.
 */
class FontSchemeData extends BaseEffectiveData implements IFontSchemeEffectiveData
{
    /** One effective font set of the scheme. */
    static final class FontsData implements IFontsEffectiveData
    {
        final TrackedValue<IFontData> latinFont = new TrackedValue<IFontData>(null);
        final TrackedValue<IFontData> eastAsianFont = new TrackedValue<IFontData>(null);
        final TrackedValue<IFontData> complexScriptFont = new TrackedValue<IFontData>(null);

        @Override
        public final IFontData getLatinFont()
        {
            return latinFont.getValue();
        }

        @Override
        public final IFontData getEastAsianFont()
        {
            return eastAsianFont.getValue();
        }

        @Override
        public final IFontData getComplexScriptFont()
        {
            return complexScriptFont.getValue();
        }

        /** A font is taken only when the source names one, so unset fonts leave the slot as it is. */
        void loadFrom(IFonts fonts)
        {
            latinFont.setIf(fonts.getLatinFont() != null, null, fonts.getLatinFont());
            eastAsianFont.setIf(fonts.getEastAsianFont() != null, null, fonts.getEastAsianFont());
            complexScriptFont.setIf(fonts.getComplexScriptFont() != null, null, fonts.getComplexScriptFont());
        }

        void copyFrom(FontsData source)
        {
            latinFont.copyValueFrom(source.latinFont.duplicate());
            eastAsianFont.copyValueFrom(source.eastAsianFont.duplicate());
            complexScriptFont.copyValueFrom(source.complexScriptFont.duplicate());
        }

        boolean isSameAs(FontsData other)
        {
            return latinFont.valueEquals(other.latinFont.duplicate())
                    && eastAsianFont.valueEquals(other.eastAsianFont.duplicate())
                    && complexScriptFont.valueEquals(other.complexScriptFont.duplicate());
        }

        void inheritLocal()
        {
            latinFont.setInitial(null);
            eastAsianFont.setInitial(null);
            complexScriptFont.setInitial(null);
        }
    }

    private final FontsData major = new FontsData();
    private final FontsData minor = new FontsData();

    @Override
    public final IFontsEffectiveData getMajor()
    {
        return major;
    }

    @Override
    public final IFontsEffectiveData getMinor()
    {
        return minor;
    }

    void loadFrom(FontScheme scheme)
    {
        super.onLocalDataSet(scheme);
        major.loadFrom(scheme.getMajor());
        minor.loadFrom(scheme.getMinor());
    }

    /** A null source is a no-op. */
    void copyFrom(FontSchemeData source)
    {
        if (source == null)
            return;
        major.copyFrom(source.major);
        minor.copyFrom(source.minor);
    }

    boolean isSameAs(FontSchemeData other)
    {
        if (other == null)
            return false;
        return major.isSameAs(other.major) && minor.isSameAs(other.minor);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data)
    {
        return isSameAs((FontSchemeData) data);
    }

    @Override
    void setEffective(BaseEffectiveData data)
    {
        copyFrom((FontSchemeData) data);
    }

    @Override
    void inheritLocal()
    {
        major.inheritLocal();
        minor.inheritLocal();
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // The scheme's fonts are the ones theme references resolve to; they are not resolved
        // themselves.
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // A font scheme has no colours.
    }

    @Override
    void onLocalDataSet(Object holder)
    {
        loadFrom((FontScheme) holder);
    }
}
