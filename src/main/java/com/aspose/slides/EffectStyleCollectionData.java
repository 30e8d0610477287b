/*
 * Keeps a list of EffectStyleData entries in step with a source collection of effect styles.
 * loadStyles (from an EffectStyleCollection) and copyStylesFrom (from another instance) both reuse
 * existing entries by index, drop surplus ones and append new ones, so the list always ends at the
 * source's size. The base-class hooks onLocalDataSet, setEffective, inheritLocal and
 * isEffectiveEqual route into these methods. Reads (size, get_Item, iterators, copyTo) go straight
 * to the list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class EffectStyleCollectionData extends BaseEffectiveData implements IEffectStyleCollectionEffectiveData {
    EffectStyleCollectionData() {
        this.initStyles();
    }

    private void initStyles() {
        this.styles = new List<IEffectStyleEffectiveData>();
    }

    /**
     * Created in the constructor, so it is never null; every entry this class adds is an
     * EffectStyleData, which the casts in the methods below rely on.
     */
    List<IEffectStyleEffectiveData> styles;

    /**
     * Writes style i into array slot index + i, so the array needs size() free slots starting at
     * index.
     */
    @Override
    public final void copyTo(com.aspose.slides.ms.System.Array array, int index) {
        for (int i = 0; i < styles.size(); i++) {
            array.setValue(styles.get_Item(i), index + i);
        }
    }

    /**
     * Calls the base onLocalDataSet explicitly, because this class's own override routes back here
     * and calling it would recurse.
     */
    void loadStyles(EffectStyleCollection effectStyleCollection) {
        super.onLocalDataSet(effectStyleCollection);
        // Trims the surplus first. For example, 5 cached styles and a 3-item source give
        // removeItemRange(3, 2), which drops entries 3 and 4.
        if (styles.size() > effectStyleCollection.size()) {
            styles.removeItemRange(effectStyleCollection.size(), styles.size() - effectStyleCollection.size());
        }

        for (int i = 0; i < effectStyleCollection.size(); i++) {
            // An existing entry is reset with inheritLocal and then reused. Once i reaches the
            // list's size, each later step appends a new entry, because every append grows the
            // size by one. For example, 1 cached and 3 in the source resets entry 0 and appends
            // entries 1 and 2.
            if (i == styles.size()) {
                styles.addItem(new EffectStyleData());
            } else {
                ((EffectStyleData) styles.get_Item(i)).inheritLocal();
            }
            // Sets the 3-D material and materialCopy values to 0 before loadStyle, so a value left
            // over from earlier loading does not carry into this entry.
            EffectStyleData styleData = (EffectStyleData) (styles.get_Item(i));
            ((ThreeDEffectiveData) styleData.getThreeDFormat()).material.setValue(0);
            ((ThreeDEffectiveData) styleData.getThreeDFormat()).materialCopy.setValue(0);
            styleData.loadStyle(effectStyleCollection.get_Item(i));
        }
    }

    /**
     * Same trim, reset-or-append pattern as loadStyles, but each entry copies from the matching
     * entry of the other instance. A null argument leaves the list unchanged.
     */
    void copyStylesFrom(EffectStyleCollectionData effectStyleCollectionData) {
        if (effectStyleCollectionData == null) {
            return;
        }

        if (styles.size() > effectStyleCollectionData.styles.size()) {
            styles.removeItemRange(effectStyleCollectionData.styles.size(), styles.size() - effectStyleCollectionData.styles.size());
        }

        for (int i = 0; i < effectStyleCollectionData.styles.size(); i++) {
            if (i == styles.size()) {
                styles.addItem(new EffectStyleData());
            } else {
                ((EffectStyleData) styles.get_Item(i)).inheritLocal();
            }
            ((EffectStyleData) styles.get_Item(i)).copyFrom((EffectStyleData) (effectStyleCollectionData.styles.get_Item(i)));
        }
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData baseEffectiveData) {
        // The cast means a BaseEffectiveData of another type throws ClassCastException instead of
        // returning false.
        return equalsStyles((EffectStyleCollectionData) baseEffectiveData);
    }

    /**
     * The collection is its own lock object and reports itself as not synchronized.
     */
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final IGenericEnumerator<IEffectStyleEffectiveData> iterator() {
        return styles.iterator();
    }

    @Override
    public final IGenericEnumerator<IEffectStyleEffectiveData> iteratorJava() {
        return styles.iteratorJava();
    }

    @Override
    public final IEffectStyleEffectiveData get_Item(int index) {
        return styles.get_Item(index);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey styleContext) {
        // Passes the slide and colour context to each entry in list order. The finally block
        // disposes the iterator whenever it implements IDisposable, even if resolving throws.
        Iterator iterator = styles.iterator();
        try {
            while (iterator.hasNext()) {
                ((EffectStyleData) iterator.next()).resolveStyledColors(slide, styleContext);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    void setEffective(BaseEffectiveData baseEffectiveData) {
        // setEffective copies rather than loads, so the other instance's entries are reproduced
        // without reading a source collection.
        copyStylesFrom((EffectStyleCollectionData) baseEffectiveData);
    }

    /**
     * The result is false for null or a size mismatch. Otherwise entries are compared pairwise in
     * order with equals, so two lists holding the same styles in a different order are unequal.
     */
    boolean equalsStyles(EffectStyleCollectionData effectStyleCollectionData) {
        if (effectStyleCollectionData == null) {
            return false;
        }

        if (styles.size() != effectStyleCollectionData.styles.size()) {
            return false;
        }

        for (int i = 0; i < styles.size(); i++) {
            if (!(styles.get_Item(i)).equals(effectStyleCollectionData.styles.get_Item(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int size() {
        return styles.size();
    }

    @Override
    void inheritLocal() {
        // Empties the list, so the next load or copy creates every entry anew instead of reusing
        // one.
        styles.clear();
    }

    @Override
    void onLocalDataSet(Object source) {
        // The source must be an EffectStyleCollection; the cast throws for any other type.
        loadStyles((EffectStyleCollection) source);
    }
}
