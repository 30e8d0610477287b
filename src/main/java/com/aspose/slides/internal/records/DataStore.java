package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.TertiaryShapeOptions;

/**
 * The tertiary options record of a shape (type 0xF122), where the properties that older readers
 * skip are stored, such as the drawing package of the shape.
 */
public class DataStore extends TertiaryShapeOptions {
    private final PropertyList records = new PropertyList(getProperties());

    public DataStore() {
    }

    /** The properties of this record, to which new ones are added in id order. */
    public final PropertyList getRecords() {
        return records;
    }
}
