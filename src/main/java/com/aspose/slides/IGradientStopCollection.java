package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The stops of a gradient. A stop is added or inserted with an ARGB, preset or scheme color at a
 * position from 0 to 1.
 */
public interface IGradientStopCollection extends IGenericEnumerable<IGradientStop> {
    int size();

    IGradientStop get_Item(int index);

    IGradientStop add(float position, Integer color);

    IGradientStop addPresetColor(float position, int color);

    IGradientStop addSchemeColor(float position, int color);

    void insert(int index, float position, Integer color);

    void insertPresetColor(int index, float position, int color);

    void insertSchemeColor(int index, float position, int color);

    void removeAt(int index);

    void clear();

    void copyTo(com.aspose.slides.ms.System.Array array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<IGradientStop> iteratorJava();
}
