/*
 * Holds a culture's list separator and maps case with that culture's Locale, so casing follows the
 * locale's rules. Only code in this package can construct it.
 */
package com.aspose.slides.internal.globalization;

import java.util.Locale;

/** Writing-system data of a culture: list separator and casing. */
public class TextInfo {
    private final Locale locale;
    private final String listSeparator;

    TextInfo(Locale locale, String listSeparator) {
        this.locale = locale;
        this.listSeparator = listSeparator;
    }

    public String getListSeparator() {
        return listSeparator;
    }

    public String toUpper(String s) {
        return s.toUpperCase(locale);
    }

    public String toLower(String s) {
        return s.toLowerCase(locale);
    }
}
