package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.extendedheader.ExtendedHeader;

/** Helpers for the data behind picture geometry. */
public final class TransformHelper {
    private static final byte[] EMPTY = new byte[0];

    private TransformHelper() {
    }

    /** Data that holds nothing. */
    public static byte[] emptyData() {
        return EMPTY;
    }

    /**
     * The bounds an EMF records for its drawing (inclusive device-unit rectangle in its header),
     * as x, y, width and height. Throws IllegalArgumentException for data that is no EMF.
     */
    public static TransformInfo readEmfInfo(byte[] data) {
        int[] bounds = ExtendedHeader.read(data).getBounds();
        return new TransformInfo(bounds[0], bounds[1], bounds[2] - bounds[0] + 1, bounds[3] - bounds[1] + 1);
    }
}
