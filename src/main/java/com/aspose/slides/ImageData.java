package com.aspose.slides;

import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * The pixels an image effect works on: 32 bits a pixel, row by row with no padding, each pixel
 * stored as blue, green, red, alpha. Effects change the bytes in place or return new data. While
 * the image is marked opaque its alpha bytes carry nothing and count as fully opaque.
 */
class ImageData
{
    private final byte[] pixels;
    private final int width;
    private final int height;
    private boolean transparent;

    ImageData(byte[] pixels, int width, int height)
    {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.transparent = true;
    }

    /**
     * Copies the bitmap's pixels out, whatever its pixel format.
     */
    static ImageData fromBitmap(Bitmap2 bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = bitmap.getArgbPixels();
        byte[] pixels = new byte[width * height * 4];
        for (int i = 0, at = 0; i < width * height; i++, at += 4)
        {
            int value = argb[i];
            pixels[at] = (byte) value;
            pixels[at + 1] = (byte) (value >>> 8);
            pixels[at + 2] = (byte) (value >>> 16);
            pixels[at + 3] = (byte) (value >>> 24);
        }
        ImageData data = new ImageData(pixels, width, height);
        int format = bitmap.getPixelFormat();
        data.transparent = format == Bitmap2.FORMAT_32BPP_ARGB || format == Bitmap2.FORMAT_32BPP_PARGB;
        return data;
    }

    /**
     * A new 32-bit ARGB bitmap holding these pixels.
     */
    final Bitmap2 toBitmap()
    {
        Bitmap2 bitmap = new Bitmap2(width, height, Bitmap2.FORMAT_32BPP_ARGB);
        int[] argb = bitmap.getArgbPixels();
        for (int i = 0, at = 0; i < width * height; i++, at += 4)
        {
            int alpha = transparent ? pixels[at + 3] & 0xFF : 0xFF;
            argb[i] = (pixels[at] & 0xFF) | (pixels[at + 1] & 0xFF) << 8 | (pixels[at + 2] & 0xFF) << 16 | alpha << 24;
        }
        return bitmap;
    }

    /**
     * The alpha bytes are in use from now on.
     */
    final void markTransparent()
    {
        transparent = true;
    }

    /**
     * The alpha bytes are ignored from now on: every pixel counts as fully opaque.
     */
    final void markOpaque()
    {
        transparent = false;
    }

    /**
     * Readies the alpha bytes for writing: an image marked opaque gets every alpha byte set to
     * fully opaque, which is what its pixels showed, and is marked transparent.
     */
    final void ensureAlpha()
    {
        if (!transparent)
        {
            for (int at = 3; at < pixels.length; at += 4)
            {
                pixels[at] = (byte) 0xFF;
            }
            transparent = true;
        }
    }

    /**
     * The same as ensureAlpha, under the name the alpha effects use before writing.
     */
    final void prepareForEdit()
    {
        ensureAlpha();
    }

    final int getWidth()
    {
        return width;
    }

    final int getHeight()
    {
        return height;
    }

    /**
     * The pixel bytes themselves, not a copy.
     */
    final byte[] getPixels()
    {
        return pixels;
    }

    // The pixel bytes under the other names the effects use.
    final byte[] getPixelBytes()
    {
        return pixels;
    }

    final byte[] getPixelData()
    {
        return pixels;
    }

    final byte[] getBytes()
    {
        return pixels;
    }

    final byte[] getData()
    {
        return pixels;
    }
}
