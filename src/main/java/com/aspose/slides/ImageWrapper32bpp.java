package com.aspose.slides;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;

/**
 * Access to 32-bit bitmaps for the effect renderers: drawing on them with the quality settings of
 * the render they are made for, and their pixels as bytes in B, G, R, A order.
 */
final class ImageWrapper32bpp {
    private ImageWrapper32bpp() {
    }

    /**
     * Graphics drawing on the bitmap with the smoothing, interpolation, pixel offset and
     * compositing quality of the render's graphics.
     */
    static Graphics createGraphics(Bitmap2 bitmap, RenderGraphics render) {
        Graphics graphics = Graphics.fromImage(bitmap);
        ImageWrapper source = render.getGraphics();
        ImageWrapper target = graphics.getSurface();
        target.setSmoothingMode(source.getSmoothingMode());
        target.setInterpolationMode(source.getInterpolationMode());
        target.setPixelOffsetMode(source.getPixelOffsetMode());
        target.setCompositingQuality(source.getCompositingQuality());
        return graphics;
    }

    /**
     * The transform of a brush that has one (a paint), as a matrix; the identity for any other
     * brush.
     */
    static Matrix getTextureTransform(Brush brush) {
        if (brush instanceof Paint) {
            float[] e = ((Paint) brush).getMatrix().getElements();
            return new Matrix(e[0], e[1], e[2], e[3], e[4], e[5]);
        }
        return new Matrix();
    }

    /**
     * Sets the transform of a brush that has one (a paint); other brushes have none to set.
     */
    static void setTextureTransform(Brush brush, Matrix matrix) {
        if (brush instanceof Paint) {
            float[] e = matrix.getElements();
            ((Paint) brush).setTransform(new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]));
        }
    }

    /**
     * The pixels, row by row, four bytes each: blue, green, red, alpha.
     */
    static byte[] readImageBytes(Bitmap2 bitmap) {
        return ImageData.fromBitmap(bitmap).getPixels();
    }

    /**
     * Sets the pixels from bytes laid out as readImageBytes gives them.
     */
    static void writeImageBytes(Bitmap2 bitmap, byte[] bytes) {
        int[] pixels = bitmap.getArgbPixels();
        for (int i = 0, j = 0; i < pixels.length; i++, j += 4) {
            pixels[i] = (bytes[j] & 0xFF) | (bytes[j + 1] & 0xFF) << 8 | (bytes[j + 2] & 0xFF) << 16 | (bytes[j + 3] & 0xFF) << 24;
        }
    }
}
