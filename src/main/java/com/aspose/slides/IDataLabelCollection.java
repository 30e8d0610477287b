package com.aspose.slides;

/**
 * The data labels of a series, with the format that labels without their own format use.
 */
public interface IDataLabelCollection {
    /**
     * The format of the labels that have none of their own.
     */
    IDataLabelFormat getDefaultDataLabelFormat();

    /**
     * Whether any label of the series is shown.
     */
    boolean isVisible();

    /**
     * The number of labels.
     */
    int getCount();

    /**
     * The label at the given zero-based position.
     */
    IDataLabel get_Item(int index);

    /**
     * The position of the given label, or -1 when it is not in the collection.
     */
    int indexOf(IDataLabel value);
}
