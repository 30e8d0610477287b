package com.aspose.slides;

/**
 * Effective data of one image or shape effect. An effect inherits nothing, so its data is the
 * shared default overridden by the effect's own values; apply runs the effect on an image.
 */
public abstract class EffectEffectiveData extends AccessibleEffectiveData implements IEffectEffectiveData
{
    EffectEffectiveData(Object effect)
    {
        super(effect);
    }

    /**
     * Runs the effect on image and returns the result.
     */
    public abstract ImageData apply(ImageData image);
}
