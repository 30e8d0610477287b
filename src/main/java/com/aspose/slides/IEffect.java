package com.aspose.slides;

/**
 * One animation effect of a slide's timeline: what happens to a target shape, when, and how; the
 * sequences of a slide list their effects through this type. The preset class, type and subtype
 * identify the animation preset.
 */
public interface IEffect {
    IShape getTargetShape();

    int getPresetClassType();

    int getType();

    int getSubtype();

    /**
     * When the effect starts, what starts it and how long it runs.
     */
    ITiming getTiming();

    /**
     * The behaviours of the effect, in the order its time node lists them.
     */
    IBehaviorCollection getBehaviors();
}
