package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the text:bibliography-data-field attribute to numbers from 1 in the order listed, and back.
 */
public class StyleContext {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "address", "annote", "author", "bibliography-type", "booktitle", "chapter", "custom1", "custom2",
            "custom3", "custom4", "custom5", "edition", "editor", "howpublished", "identifier",
            "institution", "isbn", "issn", "journal", "month", "note", "number", "organizations", "pages",
            "publisher", "report-type", "school", "series", "title", "url", "volume", "year"
    });

    /**
     * A value missing from the list gives 0, so 0 also stands for any unrecognised value.
     */
    public static int parse(String value) {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }
}
