package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of layout slides.
 */
public interface ILayoutSlideCollection extends IGenericEnumerable<ILayoutSlide>
{
    int size();

    ILayoutSlide get_Item(int index);

    /**
     * The first layout of the given type (a SlideLayoutType value), or null.
     */
    ILayoutSlide getByType(byte type);

    void remove(ILayoutSlide value);

    /**
     * Removes the layouts that no slide is based on.
     */
    void removeUnused();

    void copyTo(com.aspose.slides.ms.System.Array array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<ILayoutSlide> iteratorJava();
}
