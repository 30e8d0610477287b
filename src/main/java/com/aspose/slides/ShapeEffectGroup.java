/*
 * Plain holder that links a shape, an effect, an enabled flag, an integer order and a list of
 * effects; it adds no behavior beyond getters and setters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class ShapeEffectGroup extends AxisFormatBase
{
    private IShape shape;
    private boolean enabled;
    private IEffect effect;
    /**
     * Stays at Integer.MIN_VALUE until setOrder is called.
     */
    private int order = Integer.MIN_VALUE;
    private List<IEffect> effects = new List<IEffect>();

    /**
     * Returns the field itself, so callers add to and remove from this group's own list.
     */
    public final List<IEffect> getEffects()
    {
        return effects;
    }

    public final void setOrder(int value)
    {
        order = value;
    }

    public final void setEffect(IEffect value)
    {
        effect = value;
    }

    public final void setShape(IShape value)
    {
        shape = value;
    }

    public final void setEnabled(boolean value)
    {
        enabled = value;
    }

    public final int getOrder()
    {
        return order;
    }

    public final IEffect getEffect()
    {
        return effect;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final IShape getShape()
    {
        return shape;
    }
}
