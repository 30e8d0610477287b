package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The effective effect styles of a theme's format scheme, by index.
 */
public interface IEffectStyleCollectionEffectiveData extends IGenericEnumerable<IEffectStyleEffectiveData> {
    IEffectStyleEffectiveData get_Item(int index);

    int size();

    void copyTo(com.aspose.slides.ms.System.Array array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<IEffectStyleEffectiveData> iteratorJava();
}
