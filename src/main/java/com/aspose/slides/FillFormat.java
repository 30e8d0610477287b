package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.DelegateList;

/**
 * Fill of a shape, background, table cell, text portion or effect: a fill type (FillType: -1 not
 * defined, 0 no fill, 1 solid, 2 gradient, 3 pattern, 4 picture, 5 group) and one part for each
 * type. Only the part that matches the fill type is in use; the others keep their values, so
 * switching the type back restores them.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * parts' versions to its own change count.
 */
public class FillFormat extends PVIObject implements IFillFormat, IChartElement
{
    private byte fillType = FillType.NotDefined;
    private byte rotateWithShape = NullableBool.NotDefined;
    private long changeCount;
    private ColorFormat solidFillColor;
    private GradientFormat gradientFormat;
    private PatternFormat patternFormat;
    private PictureFillFormat pictureFillFormat;
    private AccessibleFillFormatEffectiveData effectiveData;
    // Set by the initializer of formatChanged; runs every registered handler.
    private DeferredAction2 changeNotifier;

    /**
     * Handlers run after each change of the fill type, the rotation flag or a whole assignment.
     */
    final DelegateList<DeferredAction2> formatChanged = new DelegateList<DeferredAction2>()
    {
        {
            FillFormat.this.changeNotifier = new DeferredAction2()
            {
                @Override
                public void execute()
                {
                    for (DeferredAction2 handler : handlers)
                    {
                        handler.execute();
                    }
                }
            };
        }
    };

    FillFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the parts, once, when the tracker is initialised; reset creates them again.
     */
    @Override
    void refresh()
    {
        this.solidFillColor = new ColorFormat(this);
        this.gradientFormat = new GradientFormat(this);
        this.patternFormat = new PatternFormat(this);
        this.pictureFillFormat = new PictureFillFormat(this);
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
        this.changeNotifier.execute();
    }

    @Override
    public final byte getFillType()
    {
        return this.fillType;
    }

    @Override
    public final void setFillType(byte value)
    {
        if (this.fillType != value)
        {
            this.fillType = value;
            touch();
        }
    }

    @Override
    public final byte getRotateWithShape()
    {
        return this.rotateWithShape;
    }

    @Override
    public final void setRotateWithShape(byte value)
    {
        if (this.rotateWithShape != value)
        {
            this.rotateWithShape = value;
            touch();
        }
    }

    @Override
    public final IColorFormat getSolidFillColor()
    {
        return this.solidFillColor;
    }

    @Override
    public final IGradientFormat getGradientFormat()
    {
        return this.gradientFormat;
    }

    @Override
    public final IPatternFormat getPatternFormat()
    {
        return this.patternFormat;
    }

    @Override
    public final IPictureFillFormat getPictureFillFormat()
    {
        return this.pictureFillFormat;
    }

    /**
     * True when the format fills anything: a fill type other than not defined and no fill.
     */
    final boolean hasFill()
    {
        return this.fillType != FillType.NotDefined && this.fillType != FillType.NoFill;
    }

    /**
     * Back to not defined: the type and rotation flag are cleared and the parts created anew.
     */
    final void reset()
    {
        this.fillType = FillType.NotDefined;
        this.rotateWithShape = NullableBool.NotDefined;
        long previous = getVersion();
        refresh();
        this.changeCount += previous - getVersion();
        touch();
    }

    /**
     * Copies the type, the rotation flag and every part from source, whatever the fill type.
     */
    final void assign(IFillFormat source)
    {
        this.fillType = source.getFillType();
        this.rotateWithShape = source.getRotateWithShape();
        this.solidFillColor.assignFormat(source.getSolidFillColor());
        this.gradientFormat.copyFrom(source.getGradientFormat());
        this.patternFormat.copyFrom(source.getPatternFormat());
        this.pictureFillFormat.copyFrom(source.getPictureFillFormat());
        touch();
    }

    /**
     * The same as assign; used to restore a copy made by cloneFormat.
     */
    final void assignFrom(IFillFormat source)
    {
        assign(source);
    }

    /**
     * Takes over the fill of a chart element's format; the same as assign.
     */
    final void copyChartFormat(IFillFormat source)
    {
        assign(source);
    }

    /**
     * A copy with the same parent and the same values; changes to it leave this format alone.
     */
    final FillFormat cloneFormat()
    {
        FillFormat copy = new FillFormat(getParent_Immediate());
        copy.assign(this);
        return copy;
    }

    /**
     * Sets this format to the resolved values of effective: its fill type, the part of that type,
     * and the rotation flag (always defined afterwards). Not defined, picture and group fills cannot
     * be written back.
     */
    final void applyEffective(IFillFormatEffectiveData effective)
    {
        this.fillType = effective.getFillType();
        switch (effective.getFillType())
        {
            case FillType.NoFill:
                break;
            case FillType.Solid:
                this.solidFillColor.assignColorValue(((AccessibleFillFormatEffectiveData)effective).getSolidColorValue().copy());
                break;
            case FillType.Gradient:
                this.gradientFormat.applyEffective(effective.getGradientFormat());
                break;
            case FillType.Pattern:
                this.patternFormat.applyEffective(effective.getPatternFormat());
                break;
            default:
                throw new ArgumentException();
        }

        this.rotateWithShape = effective.getRotateWithShape() ? NullableBool.True : NullableBool.False;
        touch();
    }

    /**
     * The values this format sets itself, without what it inherits.
     */
    final AccessibleFillFormatEffectiveData getLocalEffective()
    {
        AccessibleFillFormatEffectiveData local = new AccessibleFillFormatEffectiveData((FillFormat)null);
        local.loadFormat(this);
        return local;
    }

    /**
     * The resolved fill. While a cache scope is open the shared instance for this format is used;
     * otherwise this format keeps its own, brought up to date on each call.
     */
    final AccessibleFillFormatEffectiveData getEffectiveData()
    {
        AccessibleFillFormatEffectiveData cached = AccessibleFillFormatEffectiveData.getCached(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new AccessibleFillFormatEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final IFillFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * Changes when the type, the rotation flag or any part changes.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.solidFillColor.getVersion() + this.gradientFormat.getVersion()
            + this.patternFormat.getVersion() + this.pictureFillFormat.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        return obj instanceof IFillFormat && FillFormatEqualityComparer.instance.equals(this, (IFillFormat)obj);
    }

    @Override
    public int hashCode()
    {
        return FillFormatEqualityComparer.instance.getHashCode(this);
    }

    @Override
    public String toString()
    {
        switch (this.fillType)
        {
            case FillType.NotDefined:
                return "FillFormat: NotDefined";
            case FillType.NoFill:
                return "FillFormat: NoFill";
            case FillType.Solid:
                return "FillFormat: " + this.solidFillColor.toString();
            case FillType.Gradient:
                return "FillFormat: Gradient";
            case FillType.Pattern:
                return "FillFormat: Pattern";
            case FillType.Picture:
                return "FillFormat: Picture";
            case FillType.Group:
                return "FillFormat: Group";
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
