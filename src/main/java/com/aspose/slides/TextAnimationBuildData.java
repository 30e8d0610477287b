package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * What a text build (a bldP of the file) holds: its effects, the one of them that animates the
 * shape's background (null when none does), the shape whose text it builds, the time after which
 * it advances (Integer.MIN_VALUE for "indefinite", the file's default) and whether it builds the
 * text in reverse order.
 */
final class TextAnimationBuildData
{
    private final List<IEffect> effects = new List<IEffect>();
    private Effect backgroundEffect;
    private IShape shape;
    private int advanceAfterTime = Integer.MIN_VALUE;
    private boolean reverse;

    /**
     * The build's own list, not a copy.
     */
    final List<IEffect> getEffects()
    {
        return this.effects;
    }

    final Effect getBackgroundEffect()
    {
        return this.backgroundEffect;
    }

    final void setBackgroundEffect(Effect value)
    {
        this.backgroundEffect = value;
    }

    final IShape getShape()
    {
        return this.shape;
    }

    final void setShape(IShape value)
    {
        this.shape = value;
    }

    final int getAdvanceAfterTime()
    {
        return this.advanceAfterTime;
    }

    final void setAdvanceAfterTime(int value)
    {
        this.advanceAfterTime = value;
    }

    final boolean isReverse()
    {
        return this.reverse;
    }

    final void setReverse(boolean value)
    {
        this.reverse = value;
    }
}
