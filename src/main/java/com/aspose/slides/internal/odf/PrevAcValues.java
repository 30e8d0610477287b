package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/**
 * The prevAc values of a sequence time node (p:seq): none and skipTimed, numbered from 0 as the
 * nextAc values of {@link NextAcValues} are.
 */
public class PrevAcValues {
    private static final EnumNames NAMES = new EnumNames(0, new String[]{"none", "skipTimed"});

    /**
     * Text outside the list parses as the first value instead of failing.
     */
    public static byte parse(String value) {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }
}
