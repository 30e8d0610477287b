package com.aspose.slides.internal.globalization;

/** The name under which some callers reach the cultures of {@link StringUtils}. */
public final class Cultures {
    public static final StringUtils INVARIANT = StringUtils.getInvariantCulture();

    private Cultures() {
    }

    public static StringUtils getInvariantCulture() {
        return StringUtils.getInvariantCulture();
    }

    public static StringUtils getCurrentCulture() {
        return StringUtils.getCurrentCulture();
    }

    public static StringUtils getParsingCulture() {
        return StringUtils.getInvariantCulture();
    }
}
