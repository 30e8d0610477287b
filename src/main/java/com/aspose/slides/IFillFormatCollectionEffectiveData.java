package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The effective fill styles (or background fill styles) of a theme's format scheme, by index.
 */
public interface IFillFormatCollectionEffectiveData extends IGenericEnumerable<IFillFormatEffectiveData> {
    IFillFormatEffectiveData get_Item(int index);

    int size();

    void copyTo(com.aspose.slides.ms.System.Array array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<IFillFormatEffectiveData> iteratorJava();
}
