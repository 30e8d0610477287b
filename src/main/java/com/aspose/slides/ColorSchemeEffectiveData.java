/*
 * Keeps the resolved values of a colour scheme: a tracked name, twelve tracked colour slots and an
 * extension-list holder. loadFrom fills them from a ColorScheme, setting each one only when the
 * source defines it. copyFrom and setEffective copy another instance's values, and inheritLocal
 * resets them. The per-role getters all go through colorByIndex, which turns a missing slot into
 * the empty ArgbColor, and the public getters pass that through ArgbColor.toNullableArgb. Equality
 * checks compare only the colour slots.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.StringUtil;

class ColorSchemeEffectiveData extends BaseEffectiveData implements IColorSchemeEffectiveData
{

    TrackedValue<String> schemeName = new TrackedValue<String>();

    FontSchemeEffectiveData fontScheme;

    /**
     * Indexed by ColorSchemeIndex values and sized twelve in initColorSlots. colorByIndex and
     * colorAt use its length as their bound.
     */
    TrackedValue<ColorFormat>[] colorSlots;

    /**
     * Fills every field at construction, so the getters can assume colorSlots is sized and that
     * each of its slots is non-null.
     */
    ColorSchemeEffectiveData()
    {
        initColorSlots();
    }

    private void initColorSlots()
    {
        schemeName = new TrackedValue<String>(null);

        int slotsCnt = 12;
        colorSlots = new TrackedValue[slotsCnt];

        for (int i = 0; i < colorSlots.length; i++)
            colorSlots[i] = new TrackedValue<ColorFormat>();

        fontScheme = new FontSchemeEffectiveData();

        for (int i = ColorSchemeIndex.Dark1; i <= 11; i++)
            colorSlots[i] = new TrackedValue<ColorFormat>(null);
    }

    final String getSchemeName()
    {
        return schemeName.getValue();
    }

    ArgbColor accent2Color()
    {
        return colorByIndex(ColorSchemeIndex.Accent2);
    }

    ArgbColor accent3Color()
    {
        return colorByIndex(ColorSchemeIndex.Accent3);
    }

    ArgbColor accent4Color()
    {
        return colorByIndex(ColorSchemeIndex.Accent4);
    }

    ArgbColor dark1Color()
    {
        return colorByIndex(ColorSchemeIndex.Dark1);
    }

    ArgbColor colorByIndex(byte index)
    {
        // Masking maps the byte to 0..255, so a byte of -1 becomes 255. That is past the twelve
        // slots and returns the empty color instead of failing; so does a slot the scheme leaves
        // undefined (a theme that defines no colours), which getByColorSchemeIndex gives as null.
        int i = (index & 0xff);
        if (i < 0 || i >= colorSlots.length || colorSlots[i].getValue() == null)
            return ArgbColor.getEmpty();

        return colorSlots[i].getValue().getColorValue();
    }

    /**
     * First hands the scheme to the base class's onLocalDataSet. Through setIf it then records
     * scheme as the source of the name only when the name is non-empty, and of each slot only when
     * that colour's type is not -1. The extension list is taken through assignFrom, which stores a
     * deepClone of it.
     */
    void loadFrom(ColorScheme scheme)
    {
        super.onLocalDataSet(scheme);

        schemeName.setIf(!StringUtil.isNullOrEmpty(scheme.getName()), scheme, scheme.getName());
        for (int i = ColorSchemeIndex.Dark1; i <= 11; i++)
            colorSlots[i].setIf(scheme.colors[i].getColorType() != -1, scheme, scheme.colors[i]);

        fontScheme.assignFrom(scheme.getChangeEvents());
    }

    /**
     * A null source leaves this data unchanged. The name and slots receive duplicates of the
     * source's tracked values, and the extension list goes through assignFrom.
     */
    void copyFrom(ColorSchemeEffectiveData source)
    {
        if (source == null)
            return;

        schemeName.copyValueFrom(source.schemeName.duplicate());
        for (int i = ColorSchemeIndex.Dark1; i <= 11; i++)
            colorSlots[i].copyValueFrom(source.colorSlots[i].duplicate());

        fontScheme.assignFrom(source.fontScheme);
    }

    ArgbColor accent5Color()
    {
        return colorByIndex(ColorSchemeIndex.Accent5);
    }

    ArgbColor dark2Color()
    {
        return colorByIndex(ColorSchemeIndex.Dark2);
    }

    ArgbColor accent6Color()
    {
        return colorByIndex(ColorSchemeIndex.Accent6);
    }

    ArgbColor light1Color()
    {
        return colorByIndex(ColorSchemeIndex.Light1);
    }

    ArgbColor light2Color()
    {
        return colorByIndex(ColorSchemeIndex.Light2);
    }

    ArgbColor hyperlinkColor()
    {
        return colorByIndex(ColorSchemeIndex.Hyperlink);
    }

    ArgbColor accent1Color()
    {
        return colorByIndex(ColorSchemeIndex.Accent1);
    }

    @Override
    public final Integer getAccent1()
    {
        return ArgbColor.toNullableArgb(accent1Color());
    }

    @Override
    public final Integer getAccent2()
    {
        return ArgbColor.toNullableArgb(accent2Color());
    }

    @Override
    public final Integer getAccent3()
    {
        return ArgbColor.toNullableArgb(accent3Color());
    }

    @Override
    public final Integer getAccent4()
    {
        return ArgbColor.toNullableArgb(accent4Color());
    }

    @Override
    public final Integer getAccent5()
    {
        return ArgbColor.toNullableArgb(accent5Color());
    }

    @Override
    public final Integer getAccent6()
    {
        return ArgbColor.toNullableArgb(accent6Color());
    }

    @Override
    public final Integer getByColorSchemeIndex(byte index)
    {
        return ArgbColor.toNullableArgb(colorByIndex(index));
    }

    @Override
    public final Integer getDark1()
    {
        return ArgbColor.toNullableArgb(dark1Color());
    }

    @Override
    public final Integer getDark2()
    {
        return ArgbColor.toNullableArgb(dark2Color());
    }

    @Override
    public final Integer getFollowedHyperlink()
    {
        return ArgbColor.toNullableArgb(followedHyperlinkColor());
    }

    @Override
    public final Integer getHyperlink()
    {
        return ArgbColor.toNullableArgb(hyperlinkColor());
    }

    @Override
    public final Integer getLight1()
    {
        return ArgbColor.toNullableArgb(light1Color());
    }

    @Override
    public final Integer getLight2()
    {
        return ArgbColor.toNullableArgb(light2Color());
    }

    ArgbColor followedHyperlinkColor()
    {
        return colorByIndex(ColorSchemeIndex.FollowedHyperlink);
    }

    /**
     * Unlike colorByIndex, this returns the stored ColorFormat itself, which can be null. It
     * throws PptException for an index past the twelve slots; a byte of -1 masks to 255 and
     * throws.
     */
    final ColorFormat colorAt(byte index)
    {
        int i = index & 0xff;
        if (i < 0 || i >= colorSlots.length)
            throw new PptException("ColorScheme: wrong index");

        return colorSlots[i].getValue();
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFrom((ColorSchemeEffectiveData)other);
    }

    /**
     * Compares only the slots from Dark1 through 11 and ignores the name and extension list, so
     * two schemes that differ only in name count as equal. A null other is never equal.
     */
    boolean isSameAs(ColorSchemeEffectiveData other)
    {
        if (other == null)
            return false;

        for (int i = ColorSchemeIndex.Dark1; i <= 11; i++)
        {
            if (!colorSlots[i].valueEquals(other.colorSlots[i].duplicate()))
                return false;
        }
        return true;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data)
    {
        return isSameAs((ColorSchemeEffectiveData)data);
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey context)
    {
    }

    /**
     * Resets the name, the extension list and every slot from Dark1 through 11 to null.
     */
    @Override
    void inheritLocal()
    {
        schemeName.setInitial(null);
        fontScheme.setValue(null);

        for (int i = ColorSchemeIndex.Dark1; i <= 11; i++)
            colorSlots[i].setInitial(null);
    }

    /**
     * holder must be a ColorScheme, or the cast fails. loadFrom calls the base class's
     * onLocalDataSet rather than this override, so the two do not recurse.
     */
    @Override
    void onLocalDataSet(Object holder)
    {
        loadFrom((ColorScheme)holder);
    }
}
