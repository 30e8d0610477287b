package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateColorNode;

/**
 * A color behaviour (p:animClr): the color it starts from, the color it goes to or the offset it
 * changes the color by, in the RGB or HSL color space and, for HSL, in a hue direction. The
 * colors and the offset are read from the node once (ColorEffectXml); the color space and the
 * direction are written through to it.
 */
public class ColorEffect extends Behavior implements IColorEffect
{
    private final AnimateColorNode node;
    private final IColorFormat from = new ColorFormat(null);
    private final IColorFormat to = new ColorFormat(null);
    private final IColorOffset by = new ColorOffset();
    private int colorSpace;
    private int direction;

    ColorEffect(String name, AnimateColorNode node)
    {
        super(name, node, node.getCommonBehavior());
        this.node = node;
        ColorEffectXml.readColorEffect(this, node);
    }

    public final IColorFormat getFrom()
    {
        return from;
    }

    public final IColorFormat getTo()
    {
        return to;
    }

    public final IColorOffset getBy()
    {
        return by;
    }

    public final int getColorSpace()
    {
        return colorSpace;
    }

    public final void setColorSpace(int value)
    {
        colorSpace = value;
        node.setColorSpace(value);
    }

    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int value)
    {
        direction = value;
        node.setDirection(value);
    }
}
