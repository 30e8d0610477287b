package com.aspose.slides;

/**
 * A sequence of animation effects of a slide: the main sequence, or one started by clicking a
 * shape.
 */
public interface ISequence
{
    /**
     * The number of effects in the sequence.
     */
    int getCount();
}
