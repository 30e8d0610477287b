package com.aspose.slides.Collections;

import com.aspose.slides.ms.System.Array;

/** A non-generic sized collection that can copy its items into an array. */
public interface ICollection extends IEnumerable {
    int size();

    void copyTo(Array array, int arrayIndex);

    boolean isSynchronized();

    Object getSyncRoot();
}
