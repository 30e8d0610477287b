package com.aspose.slides.internal.imaging;

import java.util.Arrays;

/**
 * Identifies a rendered image in a cache. A key is a list of parts (for example the source
 * picture's key, then adjustments such as brightness); two keys are equal when their parts are.
 */
public class ImageKey {
    private final Object[] parts;

    public ImageKey(Object... parts) {
        this.parts = parts.clone();
    }

    /** A key for the first key's image with the second applied on top of it. */
    public static ImageKey combine(ImageKey first, ImageKey second) {
        Object[] joined = Arrays.copyOf(first.parts, first.parts.length + second.parts.length);
        System.arraycopy(second.parts, 0, joined, first.parts.length, second.parts.length);
        return new ImageKey(joined);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageKey && Arrays.equals(parts, ((ImageKey) obj).parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }

    @Override
    public String toString() {
        return Arrays.toString(parts);
    }
}
