package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * How media added from a stream keep their data (int constants, registered by name):
 * ReadIntoMemory (0) reads the stream's content into memory, so the stream may be closed
 * afterwards; KeepStream (1) builds the data source on the stream itself, which then has to stay
 * open while the presentation uses it.
 */
public final class LoadingStreamBehavior {
    public static final int ReadIntoMemory = 0;
    public static final int KeepStream = 1;

    static {
        EnumNames.register(new Names());
    }

    private LoadingStreamBehavior() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(LoadingStreamBehavior.class, Integer.class);
            addConstant("ReadIntoMemory", ReadIntoMemory);
            addConstant("KeepStream", KeepStream);
        }
    }
}
