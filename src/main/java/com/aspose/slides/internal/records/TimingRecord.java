package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.FontRecord;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.StyleList;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * An animate behaviour (container type 0xF12B): its atom ({@link TimingFlagsRecord}), the list
 * of values, the "by", "from" and "to" values (string variants of instance 1, 2 and 3) and the
 * common behaviour ({@link StyleList}: target and attribute names).
 */
public class TimingRecord extends BaseRecord {
    public static final int RECORD_TYPE = 0xF12B;
    private static final int VARIANT_TYPE = 0xF142;

    public TimingRecord() {
        super(RECORD_TYPE);
    }

    /** The children in order; records added here are written in the order added. */
    public final List<Record> getChildList() {
        return getChildren();
    }

    /** The behaviour atom, or null. */
    public final TimingFlagsRecord getTimingValues() {
        return TypeChecker.asType(getChild(TimingFlagsRecord.RECORD_TYPE), TimingFlagsRecord.class);
    }

    /** The common behaviour (target and attributes), or null. */
    public final StyleList getFlags() {
        return TypeChecker.asType(getChild(0xF12A), StyleList.class);
    }

    /** The list of animation values, or null. */
    public final ValueListRecord getIdList() {
        return TypeChecker.asType(getChild(ValueListRecord.RECORD_TYPE), ValueListRecord.class);
    }

    /** The "by" value, or null. */
    public final FontRecord getNameRecord() {
        return TypeChecker.asType(getChildInstance(VARIANT_TYPE, (short) 1), FontRecord.class);
    }

    /** The "from" value, or null. */
    public final FontRecord getSecondaryNameRecord() {
        return TypeChecker.asType(getChildInstance(VARIANT_TYPE, (short) 2), FontRecord.class);
    }

    /** The "to" value, or null. */
    public final FontRecord getTertiaryNameRecord() {
        return TypeChecker.asType(getChildInstance(VARIANT_TYPE, (short) 3), FontRecord.class);
    }
}
