package com.aspose.slides;

/**
 * The adjust values of a shape's geometry, in order.
 */
public interface IAdjustValueCollection {
    int getCount();

    IAdjustValue get_Item(int index);
}
