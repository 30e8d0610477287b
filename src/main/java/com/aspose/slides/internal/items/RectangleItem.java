package com.aspose.slides.internal.items;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.records.MetafileRecord;

/** A rectangle record: its bounds in logical units. */
public class RectangleItem extends MetafileRecord {
    private final RectangleConverter bounds;

    public RectangleItem(int recordType, RectangleConverter bounds) {
        super(recordType);
        this.bounds = bounds.copy();
    }

    /** A copy of the bounds. */
    public RectangleConverter getBounds() {
        return bounds.copy();
    }
}
