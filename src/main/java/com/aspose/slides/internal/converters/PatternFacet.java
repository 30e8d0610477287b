package com.aspose.slides.internal.converters;

/** A pattern facet: its value is a regular expression that the whole text must match. */
public class PatternFacet extends Facet {
    public PatternFacet(String pattern, boolean fixed) {
        super(4, pattern, fixed);
    }
}
