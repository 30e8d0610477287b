package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.io.ImageStream;

/**
 * A bitmap that slides are rendered into: a {@link Bitmap2} that also decodes from a stream and
 * hands itself on as an Android bitmap.
 */
public class RasterImage extends Bitmap {
    public RasterImage(int width, int height) {
        super(width, height);
    }

    /** pixelFormat is a GDI+ pixel format code, e.g. {@link Bitmap2#FORMAT_32BPP_RGB}. */
    public RasterImage(int width, int height, int pixelFormat) {
        super(width, height, pixelFormat);
    }

    public RasterImage(Bitmap2 source) {
        super(source);
    }

    /** Decodes the image in stream, read from its start. */
    public static RasterImage fromStream(ImageStream stream) {
        stream.setPosition(0);
        return new RasterImage(new Bitmap2(stream));
    }

    /** Sets every pixel to the empty colour. */
    public void clear() {
        clearPixels();
    }

    /** An Android ARGB_8888 bitmap with the pixels of image; null stays null. */
    public static android.graphics.Bitmap toNativeBitmap(Bitmap2 image) {
        return image == null ? null : Bitmap2.toNative(image);
    }
}
