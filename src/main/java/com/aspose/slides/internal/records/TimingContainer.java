package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.Record;

/**
 * An extended time node (container type 0xF144): a node of the timing tree with its atoms and,
 * for animations, its behaviour containers.
 */
public class TimingContainer extends BaseRecord {
    public static final int RECORD_TYPE = 0xF144;

    public TimingContainer() {
        super(RECORD_TYPE);
    }

    /** The children in order; records added here are written in the order added. */
    public final List<Record> getChildList() {
        return getChildren();
    }
}
