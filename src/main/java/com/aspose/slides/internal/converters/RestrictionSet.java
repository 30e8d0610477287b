package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;

/**
 * The constraining facets in effect for a datatype. Each facet sets its bit in {@code flags}:
 * 1 length, 2 minLength, 4 maxLength, 8 pattern, 16 enumeration, 32 whiteSpace, 64 maxInclusive,
 * 128 maxExclusive, 256 minInclusive, 512 minExclusive, 1024 totalDigits, 2048 fractionDigits;
 * {@code fixedFlags} marks the facets declared fixed.
 */
public class RestrictionSet {
    public static final int LENGTH = 1;
    public static final int MIN_LENGTH = 2;
    public static final int MAX_LENGTH = 4;
    public static final int PATTERN = 8;
    public static final int ENUMERATION = 16;
    public static final int WHITESPACE = 32;
    public static final int MAX_INCLUSIVE = 64;
    public static final int MAX_EXCLUSIVE = 128;
    public static final int MIN_INCLUSIVE = 256;
    public static final int MIN_EXCLUSIVE = 512;
    public static final int TOTAL_DIGITS = 1024;
    public static final int FRACTION_DIGITS = 2048;

    public int length;
    public int minLength;
    public int maxLength;
    /** One compiled regex per derivation step; a value must match all of them. */
    public ArrayList patterns;
    public ArrayList enumeration;
    /** 0 preserve, 1 replace, 2 collapse. */
    public int whiteSpace;
    public Object maxInclusive;
    public Object maxExclusive;
    public Object minInclusive;
    public Object minExclusive;
    public int totalDigits;
    public int fractionDigits;
    public int flags;
    public int fixedFlags;

    public boolean has(int facet) {
        return (flags & facet) != 0;
    }

    public boolean isFixed(int facet) {
        return (fixedFlags & facet) != 0;
    }
}
