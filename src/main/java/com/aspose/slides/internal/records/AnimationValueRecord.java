package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.FontRecord;
import com.aspose.slides.internal.textmaster.SubRecord;

/**
 * One entry of an animation value list: its time, its value (a time variant of instance 0) and
 * an optional formula (a string variant of instance 1). Entries are not records of their own;
 * {@link ValueListRecord#getItems()} groups the list's records into them.
 */
public class AnimationValueRecord {
    private final DelayRecord timeRecord;
    private SubRecord subRecord;
    private FontRecord tag;

    public AnimationValueRecord(DelayRecord timeRecord) {
        this.timeRecord = timeRecord;
    }

    public final DelayRecord getTimeRecord() {
        return timeRecord;
    }

    public final SubRecord getSubRecord() {
        return subRecord;
    }

    final void setSubRecord(SubRecord value) {
        subRecord = value;
    }

    /** The formula, or null. */
    public final FontRecord getTag() {
        return tag;
    }

    final void setTag(FontRecord value) {
        tag = value;
    }
}
