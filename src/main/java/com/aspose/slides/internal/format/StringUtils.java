package com.aspose.slides.internal.format;

/** The names of the text-format attributes that the text renderers set. */
public final class StringUtils {
    private static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The key of the attribute that selects the digit shapes of a text run: 1 for the national
     * digits of the text's language, 2 for Latin digits.
     */
    public String getFontStyleKey() {
        return "DigitSubstitution";
    }
}
