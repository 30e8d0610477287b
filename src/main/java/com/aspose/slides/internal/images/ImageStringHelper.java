package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Text helpers of the SVG output. */
public final class ImageStringHelper {

    private ImageStringHelper() {
    }

    /**
     * Escapes a name for a double-quoted CSS string: backslash and quote get a backslash, line
     * breaks become CSS escapes.
     */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                case '"':
                    sb.append('\\').append(c);
                    break;
                case '\n':
                    sb.append("\\a ");
                    break;
                case '\r':
                    sb.append("\\d ");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /** Logs a failure that the SVG output recovers from. */
    public static void handleException(Throwable ex) {
        CommonUtils.handleException(ex);
    }
}
