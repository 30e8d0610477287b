package com.aspose.slides;

/**
 * The ordered list of transforms applied to a color, first to last.
 */
public interface IColorOperationCollection extends Iterable<IColorOperation> {
    int size();

    IColorOperation get_Item(int index);

    /** Appends a transform and returns its index. */
    int add(int operationType, float parameter);

    void insert(int index, int operationType, float parameter);

    void clear();
}
