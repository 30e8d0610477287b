/*
 * Holds one outline entry: a count, an optional transform, a parent index, a title and an open
 * flag. OutlineWriter reads these values to build its record, and the four-argument constructor
 * creates an entry that is not open.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.drawing.AffineMatrix;

public class OutlineItem2 {
    private short count;
    /**
     * May be null; OutlineWriter then leaves the matrix out and clears its presence bit.
     */
    private AffineMatrix transform;
    private short parentIndex;
    private String title;
    private boolean open;

    public OutlineItem2(short count, AffineMatrix transform, short parentIndex,
                        String title) {
        this(count, transform, parentIndex, title, false);
    }

    public OutlineItem2(short count, AffineMatrix transform, short parentIndex,
                        String title, boolean open) {
        this.count = count;
        this.transform = transform;
        this.parentIndex = parentIndex;
        this.title = title;
        this.open = open;
    }

    public final short getCount() {
        return count;
    }

    public final short getParentIndex() {
        return parentIndex;
    }

    public final AffineMatrix getTransform() {
        return transform;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isOpen() {
        return open;
    }
}
