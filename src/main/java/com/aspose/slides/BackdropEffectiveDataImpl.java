/*
 * Holds the effective backdrop plane of a 3-D scene as three float arrays, kept in step through
 * the effective-data hooks of its base class. onLocalDataSet copies each vector the backdrop
 * defines, setEffective takes another instance's vectors, isEffectiveEqual compares them value by
 * value, and inheritLocal clears all three so they read as unset again. Font and colour resolution
 * do nothing here.
 */
package com.aspose.slides;

/**
 * Effective backdrop plane of a 3-D scene: its anchor point, normal vector and up vector, each
 * null until a backdrop sets it.
 */
final class BackdropEffectiveDataImpl extends BaseEffectiveData
{
    private float[] anchorPoint;
    private float[] normalVector;
    private float[] upVector;

    BackdropEffectiveDataImpl()
    {
    }

    /**
     * Takes the vectors the backdrop sets; a null vector keeps the current one.
     */
    void loadFrom(Backdrop3DScene backdrop)
    {
        if (backdrop == null)
        {
            return;
        }

        if (backdrop.getAnchorPoint() != null)
        {
            // Cloned, so later changes to the backdrop's own array do not reach this data.
            this.anchorPoint = backdrop.getAnchorPoint().clone();
        }

        if (backdrop.getNormalVector() != null)
        {
            this.normalVector = backdrop.getNormalVector().clone();
        }

        if (backdrop.getUpVector() != null)
        {
            this.upVector = backdrop.getUpVector().clone();
        }
    }

    @Override
    void onLocalDataSet(Object backdrop)
    {
        loadFrom((Backdrop3DScene)backdrop);
    }

    void copyFrom(BackdropEffectiveDataImpl other)
    {
        // The arrays are shared with other, not cloned, so both instances then refer to the same
        // vector objects.
        this.anchorPoint = other.anchorPoint;
        this.normalVector = other.normalVector;
        this.upVector = other.upVector;
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFrom((BackdropEffectiveDataImpl)other);
    }

    boolean equalsBackdrop(BackdropEffectiveDataImpl other)
    {
        // Arrays.equals compares values and counts two null vectors as equal, so a vector unset on
        // both sides still matches.
        return other != null && java.util.Arrays.equals(this.anchorPoint, other.anchorPoint)
            && java.util.Arrays.equals(this.normalVector, other.normalVector)
            && java.util.Arrays.equals(this.upVector, other.upVector);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        return equalsBackdrop((BackdropEffectiveDataImpl)other);
    }

    final float[] getAnchorPoint()
    {
        return this.anchorPoint;
    }

    final float[] getNormalVector()
    {
        return this.normalVector;
    }

    final float[] getUpVector()
    {
        return this.upVector;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // A backdrop has no fonts.
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // A backdrop has no colours.
    }

    @Override
    void inheritLocal()
    {
        this.anchorPoint = null;
        this.normalVector = null;
        this.upVector = null;
    }
}
