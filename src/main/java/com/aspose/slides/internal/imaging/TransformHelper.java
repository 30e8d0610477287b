package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.extendedheader.ExtendedHeader;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;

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

    /**
     * The picture data drawn into a raster the size of rect (one pixel per unit, rounded up, at
     * least 1 by 1) and encoded as PNG, for output that takes the geometry as a plain image.
     * Data that does not decode as an image throws.
     */
    public static byte[] convert(byte[] data, RectangleF rect) {
        Bitmap2 source = new Bitmap2(data);
        try {
            int width = Math.max(1, (int) Math.ceil(rect.getWidth()));
            int height = Math.max(1, (int) Math.ceil(rect.getHeight()));
            Bitmap2 target = new Bitmap2(width, height, 2498570);
            try {
                ImageWrapper graphics = ImageWrapper.fromImage(target);
                try {
                    graphics.drawImage(source, new RectangleF(0, 0, width, height),
                            new RectangleF(0, 0, source.getWidth(), source.getHeight()), 2);
                } finally {
                    graphics.dispose();
                }
                MemoryStream stream = new MemoryStream();
                try {
                    target.save(stream, ImageFormat.getPng());
                    return stream.toArray();
                } finally {
                    stream.dispose();
                }
            } finally {
                target.dispose();
            }
        } finally {
            source.dispose();
        }
    }
}
