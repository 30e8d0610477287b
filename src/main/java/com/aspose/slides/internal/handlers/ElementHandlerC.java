package com.aspose.slides.internal.handlers;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.context.SegmentContext;
import com.aspose.slides.internal.elements.ElementBase;

/**
 * Applies one element to the segment being built. The base checks its arguments and counts the
 * elements applied; subclasses build the segments.
 */
public abstract class ElementHandlerC {
    private int appliedCount;

    protected void apply(ElementBase element, SegmentContext context) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        appliedCount++;
    }

    /** The number of elements this handler has been applied to. */
    public final int getAppliedCount() {
        return appliedCount;
    }
}
