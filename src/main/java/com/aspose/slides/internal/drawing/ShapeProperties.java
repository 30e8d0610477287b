package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textmaster.ShapeRecord;

/**
 * The flag view of a shape container's shape record (0xF00A): whether the shape is a group and
 * whether it is the topmost group (patriarch) of its drawing.
 */
public class ShapeProperties {
    private final ShapeRecord record;

    public ShapeProperties(ShapeRecord record) {
        if (record == null) {
            throw new ArgumentNullException("record");
        }
        this.record = record;
    }

    /** The shape record whose flags this view sets. */
    public final ShapeRecord getRecord() {
        return record;
    }

    /** Marks the shape as the topmost group of the drawing (flag 0x4). */
    public final void setRoot(boolean value) {
        record.setPatriarch(value);
    }

    /** Marks the shape as a group (flag 0x1). */
    public final void setGroupFlag(boolean value) {
        record.setGroup(value);
    }
}
