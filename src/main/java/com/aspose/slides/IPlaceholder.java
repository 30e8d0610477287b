package com.aspose.slides;

/**
 * What makes a shape a placeholder: its type, size and index, by which it is matched with the
 * placeholders of the layout and master.
 */
public interface IPlaceholder
{
    /**
     * The kind of placeholder (a PlaceholderType value).
     */
    byte getType();

    /**
     * The size of the placeholder (a PlaceholderSize value).
     */
    byte getSize();

    /**
     * The index that matches the placeholder with one of the layout; 4294967295 when it has
     * none.
     */
    long getIndex();
}
