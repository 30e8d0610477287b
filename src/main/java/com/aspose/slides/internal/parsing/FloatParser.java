package com.aspose.slides.internal.parsing;

/** Parses numbers written in the invariant form ("12", "-3.5", ".5", "1e3"); bad text gives 0. */
public final class FloatParser {
    private FloatParser() {
    }

    public static float parse(String text) {
        if (text == null) {
            return 0f;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
