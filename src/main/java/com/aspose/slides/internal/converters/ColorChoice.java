package com.aspose.slides.internal.converters;

/**
 * The datatype of decimal numbers (type code 14), with a numeric facet validator for its
 * digit limits. Subclasses narrow the precision.
 */
public class ColorChoice extends BuiltInDatatype {
    public ColorChoice() {
        super(14);
        facetValidator = new NumericFacetValidator();
    }
}
