package com.aspose.slides;

/**
 * The amount a color animation changes a color by (p:animClr/p:by): three components whose meaning
 * follows the animation's color space. A component not given is NaN, as the color effect writer
 * tests.
 */
public class ColorOffset implements IColorOffset
{
    private float value0 = Float.NaN;
    private float value1 = Float.NaN;
    private float value2 = Float.NaN;

    public final float getValue0()
    {
        return value0;
    }

    public final void setValue0(float value)
    {
        value0 = value;
    }

    public final float getValue1()
    {
        return value1;
    }

    public final void setValue1(float value)
    {
        value1 = value;
    }

    public final float getValue2()
    {
        return value2;
    }

    public final void setValue2(float value)
    {
        value2 = value;
    }
}
