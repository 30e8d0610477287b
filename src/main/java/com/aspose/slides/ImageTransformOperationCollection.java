package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The effects applied to a picture's image, in the order they are applied.
 */
class ImageTransformOperationCollection implements IImageTransformOperationCollection {
    private final List<IImageTransformOperation> operations = new List<IImageTransformOperation>();

    ImageTransformOperationCollection() {
    }

    @Override
    public final int size() {
        return operations.size();
    }

    @Override
    public final IImageTransformOperation get_Item(int index) {
        return operations.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IImageTransformOperation> iterator() {
        return operations.iterator();
    }

    /**
     * Adds the operation at the end, so it is applied after those already there.
     */
    final void add(ImageTransformOperation operation) {
        operations.addItem(operation);
    }

    /**
     * Replaces the operations with copies of the source's; an operation of another implementation
     * is taken as it is.
     */
    final void copyFrom(IImageTransformOperationCollection source) {
        operations.clear();
        for (int i = 0; i < source.size(); i++) {
            IImageTransformOperation operation = source.get_Item(i);
            operations.addItem(operation instanceof ImageTransformOperation ? ((ImageTransformOperation) operation).duplicate() : operation);
        }
    }

    /**
     * The sum of the operations' versions in unsigned 32 bits, so a change of any of them, or of
     * their number, shows.
     */
    final long getVersion() {
        long result = operations.size();
        for (int i = 0; i < operations.size(); i++) {
            IImageTransformOperation operation = operations.get_Item(i);
            if (operation instanceof ImageTransformOperation) {
                result = (result + ((ImageTransformOperation) operation).getVersion()) & 0xffffffffL;
            }
        }
        return result;
    }
}
