package com.aspose.slides.internal.svgtextrender;

/** The SVG text-anchor property as the index text elements keep: 0 start, 1 middle, 2 end. */
public final class TextAnchor {
    public static final int START = 0;
    public static final int MIDDLE = 1;
    public static final int END = 2;

    private TextAnchor() {
    }

    /** "middle" gives 1, "end" 2; "start", "inherit" and anything else give 0. */
    public static int parse(String value) {
        String v = value == null ? "" : value.trim();
        if ("middle".equals(v)) {
            return MIDDLE;
        }
        if ("end".equals(v)) {
            return END;
        }
        return START;
    }
}
