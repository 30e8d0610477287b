package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The ActiveX controls of a slide.
 */
public interface IControlCollection extends IGenericEnumerable<IControl>
{
    /**
     * The number of controls.
     */
    int size();

    /**
     * Removes the control from the collection.
     */
    void remove(IControl item);
}
