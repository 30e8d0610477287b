package com.aspose.slides.internal.imageio;

import java.io.IOException;

/**
 * Encodes an {@link ArgbImageFrame} as a Windows BMP file with a 40-byte info header, rows bottom
 * up: 24 bits per pixel when every pixel is opaque, 32 bits (blue, green, red, alpha) otherwise.
 * A BMP holds one frame, so sequences are not supported.
 */
public class BmpImageWriter extends SingleFrameImageWriter {
    @Override
    protected String formatName() {
        return "BMP";
    }

    @Override
    protected byte[] encodeFrame(ArgbImageFrame frame) throws IOException {
        return encode(frame);
    }

    /** The complete BMP file for frame. */
    public static byte[] encode(ArgbImageFrame frame) throws IOException {
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IOException("A BMP image needs at least one pixel");
        }
        boolean alpha = frame.hasTransparency();
        int bitCount = alpha ? 32 : 24;
        int stride = ((width * bitCount + 31) / 32) * 4;
        long imageSize = (long) stride * height;
        if (imageSize + 54 > Integer.MAX_VALUE) {
            throw new IOException("Image too large for BMP");
        }
        byte[] b = new byte[54 + (int) imageSize];
        b[0] = 'B';
        b[1] = 'M';
        putInt(b, 2, b.length);
        putInt(b, 10, 54);
        putInt(b, 14, 40);
        putInt(b, 18, width);
        putInt(b, 22, height);
        b[26] = 1;
        b[28] = (byte) bitCount;
        putInt(b, 34, (int) imageSize);
        putInt(b, 38, Math.round(frame.getDpiX() / 0.0254f));
        putInt(b, 42, Math.round(frame.getDpiY() / 0.0254f));
        int[] pixels = frame.getPixels();
        int bytesPerPixel = bitCount / 8;
        for (int y = 0; y < height; y++) {
            int at = 54 + (height - 1 - y) * stride;
            for (int x = 0; x < width; x++) {
                int argb = pixels[y * width + x];
                int p = at + x * bytesPerPixel;
                b[p] = (byte) argb;
                b[p + 1] = (byte) (argb >>> 8);
                b[p + 2] = (byte) (argb >>> 16);
                if (alpha) {
                    b[p + 3] = (byte) (argb >>> 24);
                }
            }
        }
        return b;
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >>> 8);
        b[at + 2] = (byte) (v >>> 16);
        b[at + 3] = (byte) (v >>> 24);
    }
}
