package com.aspose.slides;

/**
 * One step of an animation effect (a colour change, a set of a property and the like), run on
 * its own timing within the effect.
 */
public interface IBehavior
{
    /** The timing of the behavior within its effect. */
    ITiming getTiming();
}
