/*
 * Maps object keys to long offsets and keeps a root dictionary alongside; mergeOffsets folds
 * another map into this one.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ObjectOffsetMap {
    private CosDictionary root;
    private Dictionary<CosObjectKey, Long> offsets;

    /**
     * Starts with an empty offset table and no root.
     */
    public ObjectOffsetMap() {
        setOffsets(new Dictionary<CosObjectKey, Long>());
    }

    private void setOffsets(Dictionary<CosObjectKey, Long> offsets) {
        this.offsets = offsets;
    }

    public final CosDictionary getRoot() {
        return root;
    }

    public final void setRoot(CosDictionary value) {
        root = value;
    }

    /**
     * Adds only keys not already present, so existing offsets win: merging {A: 300, B: 500} into
     * {A: 100} gives {A: 100, B: 500}. The iterator is disposed afterwards when it implements
     * IDisposable.
     */
    public final void mergeOffsets(ObjectOffsetMap anotherMap) {
        Iterator iterator = anotherMap.getOffsets().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<CosObjectKey, Long> next = (KeyValuePair<CosObjectKey, Long>) iterator.next();
                if (getOffsets().containsKey(next.getKey())) {
                    continue;
                }
                getOffsets().addItem(next.getKey(), next.getValue());
            }
        } finally {
            if (TypeChecker.canCastTo(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final Dictionary<CosObjectKey, Long> getOffsets() {
        return offsets;
    }
}
