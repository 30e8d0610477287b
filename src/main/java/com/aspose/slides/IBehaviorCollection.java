package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The behaviours of an animation effect, in the order its time node lists them.
 */
public interface IBehaviorCollection extends IGenericEnumerable<IBehavior>
{
    /**
     * Adds a behaviour after the others.
     */
    void add(IBehavior item);
}
