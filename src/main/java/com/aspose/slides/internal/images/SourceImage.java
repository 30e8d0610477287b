package com.aspose.slides.internal.images;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * An image kept in its encoded form (e.g. a metafile) together with its bounds, so that a handler
 * can read it back from a stream.
 */
public class SourceImage {
    private final byte[] data;
    private final RectangleConverter bounds;

    public SourceImage(byte[] data, RectangleConverter bounds) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.data = data.clone();
        this.bounds = bounds == null ? new RectangleConverter() : bounds.copy();
    }

    /** Writes the encoded image to the stream at its current position. */
    public void save(MemoryStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        stream.write(data, 0, data.length);
    }

    /** The image's bounds, in its own units. */
    public RectangleConverter getBounds() {
        return bounds.copy();
    }
}
