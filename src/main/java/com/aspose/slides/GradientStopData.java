package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The values of a gradient stop: its position on the gradient line (0 to 1) and its colour. A
 * GradientStop holds one once it has been changed; until then it reads EMPTY.
 */
final class GradientStopData implements IGradientStop
{
    /**
     * The values a stop reads before it has data of its own: position 0 and an undefined colour.
     */
    static final GradientStopData EMPTY = new GradientStopData(null, ColorFormat.EMPTY);

    private final IParentComponent parent;
    private float position;
    private final ColorFormat color;

    GradientStopData(IParentComponent parent, ColorFormat color)
    {
        this(parent, 0, color);
    }

    GradientStopData(IParentComponent parent, float position, ColorFormat color)
    {
        this.parent = parent;
        this.position = position;
        this.color = color;
    }

    /**
     * The component the stop belongs to.
     */
    final IParentComponent getParent()
    {
        return this.parent;
    }

    @Override
    public final float getPosition()
    {
        return this.position;
    }

    @Override
    public final void setPosition(float value)
    {
        this.position = value;
    }

    @Override
    public final IColorFormat getColor()
    {
        return this.color;
    }

    /**
     * Takes the position and colour of source.
     */
    final void assignFrom(IGradientStop source)
    {
        this.position = source.getPosition();
        this.color.assignFormat(source.getColor());
    }

    /**
     * Takes the position and resolved colour of an effective stop.
     */
    final void setEffectiveData(IGradientStopEffectiveData effective)
    {
        this.position = effective.getPosition();
        this.color.assignColorValue(ArgbColor.fromArgb(effective.getColor().intValue()));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof GradientStopData))
        {
            return false;
        }

        GradientStopData other = (GradientStopData)obj;
        return Float.compare(this.position, other.position) == 0 && this.color.equals(other.color);
    }

    @Override
    public int hashCode()
    {
        return Float.floatToIntBits(this.position);
    }
}
