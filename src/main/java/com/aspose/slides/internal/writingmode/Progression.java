package com.aspose.slides.internal.writingmode;

/**
 * The direction in which lines (inline progression) or blocks (block progression) advance.
 */
public enum Progression {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP;

    /** Lines run left to right and blocks top to bottom unless a writing mode says otherwise. */
    public static final Progression DEFAULT = TOP_TO_BOTTOM;
}
