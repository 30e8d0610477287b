package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The effects applied to a picture's image, in the order they are applied.
 */
public interface IImageTransformOperationCollection extends IGenericEnumerable<IImageTransformOperation> {
    int size();

    IImageTransformOperation get_Item(int index);
}
