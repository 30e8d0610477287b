/*
 * A PDF integer made from a long; instance() returns one shared zero instead of a new object.
 */
package com.aspose.slides.internal.cos;

/** A PDF integer. */
public class CosInteger extends CosNumber {
    private static final CosInteger ZERO = new CosInteger(0);

    public CosInteger(long value) {
        super(value);
    }

    /** The integer 0, shared. */
    public static CosInteger instance() {
        return ZERO;
    }
}
