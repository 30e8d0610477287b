package com.aspose.slides;

/**
 * Effective tab stop of a paragraph: its position in points and its alignment (-1 until a tab
 * sets it).
 */
final class TabEffectiveData extends BaseEffectiveData implements ITabEffectiveData
{
    private double position;
    private int alignment = -1;

    TabEffectiveData()
    {
    }

    void loadFrom(Tab tab)
    {
        this.position = tab.getPosition();
        this.alignment = tab.getAlignment();
    }

    @Override
    void onLocalDataSet(Object tab)
    {
        loadFrom((Tab)tab);
    }

    void copyFrom(TabEffectiveData other)
    {
        this.position = other.position;
        this.alignment = other.alignment;
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFrom((TabEffectiveData)other);
    }

    boolean equalsEffective(TabEffectiveData tab)
    {
        return tab != null && this.position == tab.position && this.alignment == tab.alignment;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        return equalsEffective((TabEffectiveData)other);
    }

    @Override
    public final double getPosition()
    {
        return this.position;
    }

    @Override
    public final int getAlignment()
    {
        return this.alignment;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // A tab stop has no fonts.
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // A tab stop has no colours.
    }

    @Override
    void inheritLocal()
    {
        this.position = 0;
        this.alignment = -1;
    }
}
