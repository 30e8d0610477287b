package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link IntegerUtil} operations. */
public final class IntConverter extends IntegerUtil {
    private IntConverter() {
    }

    /** The invariant decimal text of an index, as used in generated names such as "adj" + index. */
    public static String indexOf(int index) {
        return Integer.toString(index);
    }
}
