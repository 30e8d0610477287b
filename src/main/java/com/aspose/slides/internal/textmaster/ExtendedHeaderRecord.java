/*
 * Header container whose only listed child type is 61762; getSubRecord looks that child up, using
 * its argument as the instance.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

public class ExtendedHeaderRecord extends HeaderRecordBase {
    private static final int[] CHILD_IDS = new int[] { 61762, Integer.MAX_VALUE };

    @Override
    protected int[] getChildTypes() {
        return CHILD_IDS;
    }

    public final SubRecord getSubRecord(short type) {
        return TypeChecker.asType(getChildInstance(61762, type),
            SubRecord.class);
    }
}
