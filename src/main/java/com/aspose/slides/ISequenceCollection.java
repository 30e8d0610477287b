package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The interactive animation sequences of a slide, one for each shape that starts one on click.
 */
public interface ISequenceCollection extends IGenericEnumerable<ISequence>
{
    int getCount();

    /**
     * Adds an empty sequence started by clicking the given shape.
     */
    ISequence add(IShape shapeTrigger);
}
