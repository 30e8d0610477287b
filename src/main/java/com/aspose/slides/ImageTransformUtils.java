package com.aspose.slides;

/**
 * Helpers for the effects applied to a picture's image.
 */
final class ImageTransformUtils {
    private ImageTransformUtils() {
    }

    /**
     * Whether there is no effect to apply: no collection, or an empty one.
     */
    static boolean isEmpty(IImageTransformOperationCollection operations) {
        return operations == null || operations.size() == 0;
    }
}
