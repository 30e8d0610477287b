package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The master slides of a presentation.
 */
public interface IMasterSlideCollection extends IGenericEnumerable<IMasterSlide>
{
    int size();

    IMasterSlide get_Item(int index);

    /**
     * Adds a copy of the master, with its layouts, at the end.
     */
    IMasterSlide addClone(IMasterSlide sourceMaster);

    /**
     * Inserts a copy of the master, with its layouts, at the position.
     */
    IMasterSlide insertClone(int index, IMasterSlide sourceMaster);

    void remove(IMasterSlide value);

    void removeAt(int index);

    /**
     * Removes the masters that no slide uses. Masters marked to be preserved stay unless
     * ignorePreserveField is true.
     */
    void removeUnused(boolean ignorePreserveField);

    void copyTo(com.aspose.slides.ms.System.Array array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<IMasterSlide> iteratorJava();
}
