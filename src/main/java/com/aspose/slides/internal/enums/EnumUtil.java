package com.aspose.slides.internal.enums;

/** Tests on flag sets held in ints. */
public final class EnumUtil {
    private EnumUtil() {
    }

    /** True when every bit of flag is set in value; a flag of 0 is always contained. */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
