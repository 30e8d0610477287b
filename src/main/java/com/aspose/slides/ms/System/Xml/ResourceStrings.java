package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.StringUtil;

/** Error message texts of the XML classes; the texts are given inline in English. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** The message text itself. */
    public static String get(String text) {
        return text;
    }

    /** The message text with its {0}-style placeholders filled. */
    public static String format(String text, Object... args) {
        return StringUtil.format(text, args);
    }
}
