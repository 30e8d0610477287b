/*
 * A ConvertTarget subtype; parse and copy rebuild their results from ticks and kind so callers get
 * this subtype back.
 */
package com.aspose.slides.ms.System;

/** The name under which some callers keep a {@link ConvertTarget} date. */
public class DateTime extends ConvertTarget {
    public static final DateTime EMPTY = new DateTime();

    public DateTime() {
    }

    public DateTime(long ticks, int kind) {
        super(ticks, kind);
    }

    public static DateTime parse(String s, NumberStyles provider, int styles) {
        // ConvertTarget does the parsing; only its ticks and kind are carried over.
        ConvertTarget value = ConvertTarget.parse(s, provider, styles);
        return new DateTime(value.getTicks(), value.getKind());
    }

    @Override
    public DateTime copy() {
        return new DateTime(getTicks(), getKind());
    }
}
