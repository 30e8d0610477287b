package com.aspose.slides;

/**
 *  Represents format of Chart Axis.
 */
public class AxisFormat implements IAxisFormat, IEffectOwner, IParentComponent
{
    private IPresentationComponent parentComponent;
    /**
     * Returns the state of this element.
     * @return Returns the state of this element.
     */
    final SubDataHolder getState(){
            return state;
    }

    private SubDataHolder state = new SubDataHolder();
    private Axis axis;
    private FillFormat fillFormat;
    private LineFormat lineFormat;
    private EffectFormat effectFormat;

    AxisFormat(Axis axis)
    {
        this.axis = axis;

        this.fillFormat = new FillFormat(this);
        this.lineFormat = new LineFormat(this);
        lineFormat.getFillFormat().getSolidFillColor().setColorType(0);
        this.effectFormat = new EffectFormat(this);
    }

    /**
     *  Represents the effect style format of an autoshape.
     */
    @Override
    public final IEffectFormat getEffect()
    {
        return effectFormat;
    }

    /**
     *  Returns a <see cref="IFillFormat">FillFormat</see> object that specifies the fill effect for the object.
     */
    @Override
    public final IFillFormat getFill()
    {
        return fillFormat;
    }

    /**
     *  Returns a <see cref="ILineFormat">LineFormatEx</see> object that specifies the line style for
     *  the object.
     */
    @Override
    public final ILineFormat getLine() {
        return lineFormat;
    }

    /**
     * Looks up the parent through the axis once and caches it. A null result is looked up again on
     * the next call.
     */
    public final IPresentationComponent getParent_IPresentationComponent(){
        if (parentComponent == null){
            IPresentationComponent[] components ={parentComponent};
            com.aspose.slides.ComponentResolver.findParent(
                   IPresentationComponent.class, axis,components);
            parentComponent = components[0];
        }
        return parentComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate(){
            return axis;
    }

    @Override
    public final long getVersion(){
        long version = 0;
        version += 0x00000000FFFFFFFFL & fillFormat.getVersion();
        version += 0x00000000FFFFFFFFL & lineFormat.getVersion();
        version &= 0x00000000FFFFFFFFL;
        version += 0x00000000FFFFFFFFL & effectFormat.getVersion();
        version &= 0x00000000FFFFFFFFL;
        return version;
    }
}
