package com.aspose.slides.internal.flags;

/** Tests on bit flags held in ints. */
public final class FlagUtil {
    private FlagUtil() {
    }

    /** True when every bit of flag is set in value. */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
