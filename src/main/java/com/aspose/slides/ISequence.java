package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A sequence of animation effects of a slide: the main sequence, or one started by clicking a
 * shape.
 */
public interface ISequence extends IGenericEnumerable<IEffect>
{
    /**
     * The number of effects in the sequence.
     */
    int getCount();

    /**
     * The number of effects of the sequence that animate the given shape.
     */
    int getCount(IShape shape);

    /**
     * The shape whose click starts the sequence; null for the main sequence.
     */
    IShape getTriggerShape();
}
