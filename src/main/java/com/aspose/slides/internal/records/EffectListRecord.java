package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.Record;

/** The container of a shape's animation in the older binary form (type 0x1014). */
public class EffectListRecord extends BaseRecord {
    public static final int RECORD_TYPE = 0x1014;

    public EffectListRecord() {
        super(RECORD_TYPE);
    }

    /** The children in order; records added here are written in the order added. */
    public final List<Record> getChildList() {
        return getChildren();
    }
}
