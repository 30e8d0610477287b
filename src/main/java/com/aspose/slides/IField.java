package com.aspose.slides;

/**
 * A text field (slide number, date and time and the like) held by a portion.
 */
public interface IField {
    /**
     * Returns the type of the field.
     */
    FieldType getType();
}
