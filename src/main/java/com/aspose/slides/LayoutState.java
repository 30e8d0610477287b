/*
 * Pairs an ImageWrapper with a Canvas2 as a small value-style struct. copy, clone and Clone each
 * make a new LayoutState holding the same two references, so the image and canvas themselves are
 * shared between copies.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

class LayoutState extends StructBase {
    public ImageWrapper first;
    public Canvas2 second;

    public LayoutState() {}

    private boolean isEqualTo(LayoutState other) {
        return ObjectComparer.areEqual(other.first, this.first)
                && ObjectComparer.areEqual(other.second, this.second);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((LayoutState) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Allocates and then fills through copyTo, the only place that lists the fields, so all three
     * copy paths depend on it.
     */
    public LayoutState copy() {
        LayoutState result = new LayoutState();
        copyTo(result);
        return result;
    }

    public void copyTo(LayoutState target) {
        target.first = first;
        target.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and identity are settled before the type test, and any other LayoutState is
        // compared field by field with ObjectComparer.areEqual.
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof LayoutState))
            return false;
        return isEqualTo((LayoutState) obj);
    }
}
