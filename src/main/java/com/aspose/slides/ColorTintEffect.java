/*
 * Applies a tint to an ArgbColor and leaves alpha unchanged. Negative amounts darken each channel
 * towards black, and positive amounts lighten it towards white. The struct has no fields, so
 * copies are fresh empty instances and any two instances compare equal.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

class ColorTintEffect extends StructBase
{
    /**
     * tint is a fraction, and 0 returns the color unchanged. At -0.25, red 200 becomes 200 * 0.75
     * = 150. At 0.5, red 100 becomes 100 + 155 * 0.5 = 177.5 before conversion to int.
     */
    public static ArgbColor tint(ArgbColor color, float tint)
    {
        if (tint == 0)
            return color;

        float red = color.getR() & 0xFF;
        float green = color.getG() & 0xFF;
        float blue = color.getB() & 0xFF;
        float rTint, gTint, bTint;

        if (tint < 0)
        {
            tint += 1;
            rTint = red * tint;
            gTint = green * tint;
            bTint = blue * tint;
        }
        else
        {
            rTint = red + (255 - red) * tint;
            gTint = green + (255 - green) * tint;
            bTint = blue + (255 - blue) * tint;
        }

        return ArgbColor.fromArgb(color.getA() & 0xFF,
            TypeChecker.toInt(rTint, 13), TypeChecker.toInt(gTint, 13),
            TypeChecker.toInt(bTint, 13));
    }


    private boolean isEqualTo(ColorTintEffect effect)
    {
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;

        ColorTintEffect other = (ColorTintEffect)(obj instanceof ColorTintEffect ? obj : null);
        return other != null && isEqualTo(other);
    }

    @Override
    public Object Clone()
    {
        ColorTintEffect clone = copy();
        return clone;
    }

    @Override
    public void CloneTo(Object dest)
    {
        copyTo((ColorTintEffect)dest);
    }

    @Override
    public Object clone()
    {
        ColorTintEffect clone = copy();
        return clone;
    }

    public ColorTintEffect copy()
    {
        ColorTintEffect clone = new ColorTintEffect();
        copyTo(clone);
        return clone;
    }

    public void copyTo(ColorTintEffect dest)
    {
    }

    public ColorTintEffect()
    {
    }
}
