/*
 * Gives access to a gradient's effective stops by index and size, by enumeration, or by copying
 * them into an array; it has no methods to add or remove stops.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The effective stops of a gradient, in order of position.
 */
public interface IGradientStopCollectionEffectiveData extends IGenericEnumerable<IGradientStopEffectiveData> {
    IGradientStopEffectiveData get_Item(int index);

    int size();

    /**
     * Copies the stops into the array, starting at the given index of that array.
     */
    void copyTo(com.aspose.slides.ms.System.Array array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<IGradientStopEffectiveData> iteratorJava();
}
