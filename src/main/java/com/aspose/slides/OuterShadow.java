package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Outer shadow effect: the shadow is cast outside the shape, blurred by blurRadius, moved by
 * distance (points) in direction (degrees), skewed and scaled (percent, 100 unscaled), aligned to
 * the shape's bounds by rectangleAlign, and turned with the shape when rotateShadowWithShape is
 * set. Each setter raises the version; the shadow colour keeps its own version, which is folded
 * into getVersion.
 */
public class OuterShadow implements IOuterShadow, IParentComponent, IChartElement, IEffectOwner, IEffectSource, Cloneable
{
    private double blurRadius;
    private float direction;
    private double distance;
    private double skewHorizontal;
    private double skewVertical;
    private double scaleHorizontal = 100;
    private double scaleVertical = 100;
    private boolean rotateShadowWithShape = true;
    private byte rectangleAlign;
    private ColorFormat shadowColor;
    private long version;
    private IParentComponent parent;
    private OuterShadowEffectiveData effectiveData;
    private IPresentationComponent parentComponent;

    OuterShadow(IParentComponent parent)
    {
        this.parent = parent;
        this.shadowColor = new ColorFormat(this, 7);
        addColorListener(this, "");
    }

    /**
     * Colour edits raise the version of shadow; the prefix keeps the delegate ids of copies apart.
     */
    private static void addColorListener(final OuterShadow shadow, String idPrefix)
    {
        final String delegateId = idPrefix + "Aspose.Slides.Effects.OuterShadow.OnEffectChanged()";
        shadow.shadowColor.listenerHolder.add(new ChangeCallback()
        {
            @Override
            public void onChanged()
            {
                shadow.bumpVersion();
            }

            @Override
            public String getDelegateId()
            {
                return delegateId;
            }
        });
    }

    private void bumpVersion()
    {
        this.version += 1;
    }

    @Override
    public final double getBlurRadius()
    {
        return this.blurRadius;
    }

    final void setBlurRadius(double value)
    {
        this.blurRadius = value;
        bumpVersion();
    }

    @Override
    public final float getDirection()
    {
        return this.direction;
    }

    final void setDirection(float value)
    {
        this.direction = value;
        bumpVersion();
    }

    @Override
    public final double getDistance()
    {
        return this.distance;
    }

    final void setDistance(double value)
    {
        this.distance = value;
        bumpVersion();
    }

    final double getSkewHorizontal()
    {
        return this.skewHorizontal;
    }

    final void setSkewHorizontal(double value)
    {
        this.skewHorizontal = value;
        bumpVersion();
    }

    final double getSkewVertical()
    {
        return this.skewVertical;
    }

    final void setSkewVertical(double value)
    {
        this.skewVertical = value;
        bumpVersion();
    }

    final double getScaleHorizontal()
    {
        return this.scaleHorizontal;
    }

    final void setScaleHorizontal(double value)
    {
        this.scaleHorizontal = value;
        bumpVersion();
    }

    final double getScaleVertical()
    {
        return this.scaleVertical;
    }

    final void setScaleVertical(double value)
    {
        this.scaleVertical = value;
        bumpVersion();
    }

    final boolean getRotateShadowWithShape()
    {
        return this.rotateShadowWithShape;
    }

    final void setRotateShadowWithShape(boolean value)
    {
        this.rotateShadowWithShape = value;
        bumpVersion();
    }

    final byte getRectangleAlign()
    {
        return this.rectangleAlign;
    }

    final void setRectangleAlign(byte value)
    {
        this.rectangleAlign = value;
        bumpVersion();
    }

    @Override
    public final IColorFormat getShadowColor()
    {
        return this.shadowColor;
    }

    @Override
    public final IOuterShadowEffectiveData getEffective()
    {
        return obtainEffectiveData();
    }

    /**
     * The shared instance while a cache scope is open; otherwise this effect's own, refreshed on
     * each call.
     */
    final OuterShadowEffectiveData obtainEffectiveData()
    {
        OuterShadowEffectiveData shared = OuterShadowEffectiveData.getEffective(this);
        if (shared != null)
        {
            return shared;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new OuterShadowEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // Resolved once and cached; a null result is tried again on the next call.
        if (this.parentComponent == null)
        {
            IPresentationComponent[] outValue = new IPresentationComponent[] { null };
            ComponentResolver.resolve(IPresentationComponent.class, getParent_Immediate(), outValue);
            this.parentComponent = outValue[0];
        }

        return this.parentComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }

    final void setParent(IParentComponent value)
    {
        this.parent = value;
        this.parentComponent = null;
        this.shadowColor.attachToParent(this);
        bumpVersion();
    }

    @Override
    public final long getVersion()
    {
        // Unsigned 32-bit sum of the own version and the colour version.
        return (this.version & 0xffffffffL) + (this.shadowColor.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public boolean equals(Object obj)
    {
        OuterShadow other = TypeChecker.asType(obj, OuterShadow.class);
        if (other == null)
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        // Parent and version are not part of equality.
        return EqualityHelper.doublesEqual(this.blurRadius, other.blurRadius)
            && EqualityHelper.floatsEqual(this.direction, other.direction)
            && EqualityHelper.doublesEqual(this.distance, other.distance)
            && EqualityHelper.doublesEqual(this.skewHorizontal, other.skewHorizontal)
            && EqualityHelper.doublesEqual(this.skewVertical, other.skewVertical)
            && EqualityHelper.doublesEqual(this.scaleHorizontal, other.scaleHorizontal)
            && EqualityHelper.doublesEqual(this.scaleVertical, other.scaleVertical)
            && this.rotateShadowWithShape == other.rotateShadowWithShape
            && this.rectangleAlign == other.rectangleAlign
            && EqualityHelper.objectsEqual(this.shadowColor, other.shadowColor);
    }

    @Override
    public int hashCode()
    {
        return (this.rotateShadowWithShape ? 1231 : 1237) * 31 + this.rectangleAlign;
    }

    /**
     * A copy with the same values and a colour of its own, whose edits reach only the copy.
     */
    final OuterShadow copy()
    {
        try
        {
            OuterShadow copy = (OuterShadow)super.clone();
            copy.effectiveData = null;
            copy.parentComponent = null;
            copy.shadowColor = new ColorFormat(null);
            copy.shadowColor.copyFromFormat(this.shadowColor);
            addColorListener(copy, String.valueOf(System.identityHashCode(copy)));
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
