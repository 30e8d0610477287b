package com.aspose.slides.internal.regex;

/** One capture group of a match: whether it took part, and its text and place in the input. */
public class RegexGroup {
    private final boolean success;
    private final String value;
    private final int index;

    public RegexGroup(boolean success, String value, int index) {
        this.success = success;
        this.value = value == null ? "" : value;
        this.index = index;
    }

    public final boolean isSuccess() {
        return success;
    }

    /** The captured text, "" when the group did not take part. */
    public final String getValue() {
        return value;
    }

    public final int getIndex() {
        return index;
    }

    public final int getLength() {
        return value.length();
    }
}
