package com.aspose.slides;

/**
 * One set of a theme's font scheme (major for headings, minor for body text): the fonts for Latin,
 * East Asian and complex script text. A change is reported to the scheme that holds the set.
 */
public class Fonts implements IFonts
{
    private final FontScheme owner;
    private IFontData latinFont;
    private IFontData eastAsianFont;
    private IFontData complexScriptFont;

    Fonts(FontScheme owner)
    {
        this.owner = owner;
    }

    public final IFontData getLatinFont()
    {
        return latinFont;
    }

    public final void setLatinFont(IFontData value)
    {
        latinFont = value;
        owner.onFontsChanged();
    }

    public final IFontData getEastAsianFont()
    {
        return eastAsianFont;
    }

    public final void setEastAsianFont(IFontData value)
    {
        eastAsianFont = value;
        owner.onFontsChanged();
    }

    public final IFontData getComplexScriptFont()
    {
        return complexScriptFont;
    }

    public final void setComplexScriptFont(IFontData value)
    {
        complexScriptFont = value;
        owner.onFontsChanged();
    }

    /** Takes the three fonts of source, as copies. */
    final void copyFrom(IFonts source)
    {
        assign(source.getLatinFont(), source.getEastAsianFont(), source.getComplexScriptFont());
    }

    /** Takes the three effective fonts of source, as copies. */
    final void loadFrom(IFontsEffectiveData source)
    {
        assign(source.getLatinFont(), source.getEastAsianFont(), source.getComplexScriptFont());
    }

    private void assign(IFontData latin, IFontData eastAsian, IFontData complexScript)
    {
        latinFont = latin == null ? null : new FontData(latin);
        eastAsianFont = eastAsian == null ? null : new FontData(eastAsian);
        complexScriptFont = complexScript == null ? null : new FontData(complexScript);
        owner.onFontsChanged();
    }
}
