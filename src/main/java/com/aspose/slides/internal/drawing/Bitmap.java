package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.ImageStream;

/** A bitmap the renderers draw into and encode: a {@link Bitmap2} under its drawing name. */
public class Bitmap extends Bitmap2 {
    /** A transparent black 32-bit ARGB bitmap. */
    public Bitmap(int width, int height) {
        super(width, height);
    }

    /** pixelFormat is a GDI+ pixel format code, e.g. {@link Bitmap2#FORMAT_32BPP_ARGB}. */
    public Bitmap(int width, int height, int pixelFormat) {
        super(width, height, pixelFormat);
    }

    /** A copy of source's pixels, format and resolution. */
    public Bitmap(Bitmap2 source) {
        super(source);
    }

    /** Decodes the image data from the stream's current position to its end. */
    public Bitmap(ImageStream stream) {
        super(stream);
    }

    /** A bitmap copy of image: a bitmap's pixels, or a metafile drawn at its pixel size. */
    public Bitmap(com.aspose.slides.internal.graphics.ImageSource image) {
        super(image);
    }

    /** The part of this bitmap inside rect, copied into a new bitmap of the given pixel format. */
    public Bitmap renderInto(RectangleF rect, int pixelFormat) {
        return new Bitmap(copyRegionTo(rect, pixelFormat));
    }

    /** An Android ARGB_8888 bitmap with the pixels of image; null stays null. */
    public static android.graphics.Bitmap toPlatformImage(Bitmap2 image) {
        return image == null ? null : Bitmap2.toNative(image);
    }

    /**
     * Tints the bitmap: each pixel's red, green, blue and alpha are multiplied by the color's
     * (as fractions of 255), so white takes the color and black stays black.
     */
    public void applyColor(com.aspose.slides.internal.graphics.ArgbColor color) {
        int argb = color.toArgb();
        int[] pixels = getArgbPixels();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int result = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int channel = ((p >>> shift) & 0xFF) * ((argb >>> shift) & 0xFF) / 255;
                result |= channel << shift;
            }
            pixels[i] = result;
        }
    }
}
