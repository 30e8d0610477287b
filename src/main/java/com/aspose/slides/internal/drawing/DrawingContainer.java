package com.aspose.slides.internal.drawing;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.Record;

/**
 * The group container record (type 0xF003) of a drawing: its first child is the group's own shape
 * container, the others are the group's child shapes and groups.
 */
public class DrawingContainer extends BaseRecord {
    public static final int RECORD_TYPE = 0xF003;

    public DrawingContainer() {
        super(RECORD_TYPE);
    }

    /** The live list of child records. */
    public final List<Record> getChildRecords() {
        return getChildren();
    }

    /**
     * Marks the container as built in memory (true) rather than read from a stream, so lookups on
     * it may add missing children.
     */
    public final void setContainerFlag(boolean value) {
        setWritable(value);
    }
}
