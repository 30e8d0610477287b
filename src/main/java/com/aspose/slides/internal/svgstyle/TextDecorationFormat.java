package com.aspose.slides.internal.svgstyle;

/** The text-decoration property as flags: 1 underline, 2 overline, 4 line-through, 8 blink; 0 none. */
public final class TextDecorationFormat {
    private static final String[] NAMES = {"underline", "overline", "line-through", "blink"};

    private TextDecorationFormat() {
    }

    /** The set flags' keywords separated by spaces, in flag order, or "none" when no flag is set. */
    public static String format(int flags) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            if ((flags & (1 << i)) != 0) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(NAMES[i]);
            }
        }
        return sb.length() == 0 ? "none" : sb.toString();
    }

    /** The flags of a space-separated keyword list; unknown keywords and null add nothing. */
    public static int parse(String text) {
        int flags = 0;
        if (text != null) {
            for (String part : text.trim().split("\\s+")) {
                for (int i = 0; i < NAMES.length; i++) {
                    if (NAMES[i].equalsIgnoreCase(part)) {
                        flags |= 1 << i;
                    }
                }
            }
        }
        return flags;
    }
}
