package com.aspose.slides.internal.records;

import com.aspose.slides.internal.runtime.TypeChecker;

/** A time node as read from a presentation, giving access to its animate behaviour. */
public class TimingNodeRecord extends TimingContainer {
    /** The animate behaviour of the node, or null when it has none. */
    public final TimingRecord getTimingRecord() {
        return TypeChecker.asType(getChild(TimingRecord.RECORD_TYPE), TimingRecord.class);
    }
}
