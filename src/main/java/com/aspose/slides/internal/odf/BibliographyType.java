/*
 * Turns text:bibliography-type names into numbers and back, both directions using one shared name
 * table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the text:bibliography-type attribute, numbered from 1 in schema order. */
public class BibliographyType
{
    /**
     * Numbered from 1 in this order, so "article" is 1, "book" 2 and "www" 22.
     */
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "article",
            "book",
            "booklet",
            "conference",
            "custom1",
            "custom2",
            "custom3",
            "custom4",
            "custom5",
            "email",
            "inbook",
            "incollection",
            "inproceedings",
            "journal",
            "manual",
            "mastersthesis",
            "misc",
            "phdthesis",
            "proceedings",
            "techreport",
            "unpublished",
            "www"
        }
    );

    /** A value outside the list yields 0. */
    public static int parse(String value)
    {
        // Checked first so that an unknown name such as "thesis" gives 0, a number no entry has.
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    /**
     * The reverse of parse: 2 gives "book".
     */
    public static String toName(int value)
    {
        return NAMES.nameOf(value);
    }
}
