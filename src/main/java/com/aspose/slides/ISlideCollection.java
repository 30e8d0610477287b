package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The normal slides of a presentation, in show order.
 */
public interface ISlideCollection extends IGenericEnumerable<ISlide>
{
    int size();

    ISlide get_Item(int index);

    /**
     * The zero-based position of the slide, or -1 when it is not in the collection.
     */
    int indexOf(ISlide slide);

    /**
     * Removes the slide from the presentation.
     */
    void remove(ISlide value);

    /**
     * Moves the slide to the given zero-based position.
     */
    void reorder(int index, ISlide slide);

    ISlide addEmptySlide(ILayoutSlide layout);
}
