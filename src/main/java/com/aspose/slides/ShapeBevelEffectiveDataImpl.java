package com.aspose.slides;

/**
 * Effective top or bottom bevel of a 3-D format: the bevel type (-1 until set) and its width and
 * height in points (NaN until set).
 */
final class ShapeBevelEffectiveDataImpl extends BaseEffectiveData implements IShapeBevelEffectiveData
{
    private final boolean top;
    private int bevelType = -1;
    private double width = Double.NaN;
    private double height = Double.NaN;

    /**
     * top tells the top bevel from the bottom one.
     */
    ShapeBevelEffectiveDataImpl(boolean top)
    {
        this.top = top;
    }

    final boolean isTop()
    {
        return this.top;
    }

    /**
     * Takes the values the bevel sets; a value that is not defined keeps the current one.
     */
    void loadFrom(ShapeBevel bevel)
    {
        if (bevel == null)
        {
            return;
        }

        if (bevel.getBevelType() != -1)
        {
            this.bevelType = bevel.getBevelType();
        }

        if (!Double.isNaN(bevel.getWidth()))
        {
            this.width = bevel.getWidth();
        }

        if (!Double.isNaN(bevel.getHeight()))
        {
            this.height = bevel.getHeight();
        }
    }

    @Override
    void onLocalDataSet(Object bevel)
    {
        loadFrom((ShapeBevel)bevel);
    }

    void copyFrom(ShapeBevelEffectiveDataImpl other)
    {
        this.bevelType = other.bevelType;
        this.width = other.width;
        this.height = other.height;
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFrom((ShapeBevelEffectiveDataImpl)other);
    }

    boolean equalsBevel(ShapeBevelEffectiveDataImpl other)
    {
        return other != null && this.bevelType == other.bevelType && Double.compare(this.width, other.width) == 0
            && Double.compare(this.height, other.height) == 0;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        return equalsBevel((ShapeBevelEffectiveDataImpl)other);
    }

    @Override
    public final int getBevelType()
    {
        return this.bevelType;
    }

    @Override
    public final double getWidth()
    {
        return this.width;
    }

    @Override
    public final double getHeight()
    {
        return this.height;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // A bevel has no fonts.
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // A bevel has no colours.
    }

    @Override
    void inheritLocal()
    {
        this.bevelType = -1;
        this.width = Double.NaN;
        this.height = Double.NaN;
    }
}
