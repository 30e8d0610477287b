package com.aspose.slides.internal.imageio;

/**
 * A decoded frame held as one ARGB int per pixel (0xAARRGGBB), row by row from the top, with the
 * resolution the file gave (0 when it gave none).
 */
public class ArgbImageFrame extends ImageFrame {
    private final int width;
    private final int height;
    private final int[] pixels;
    private float dpiX;
    private float dpiY;

    /** A frame of transparent black pixels. */
    public ArgbImageFrame(int width, int height) {
        this(width, height, new int[checkedArea(width, height)]);
    }

    /** Wraps pixels (not copied); it must hold width * height values. */
    public ArgbImageFrame(int width, int height, int[] pixels) {
        if (pixels.length < checkedArea(width, height)) {
            throw new IllegalArgumentException("pixels holds fewer than width * height values");
        }
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    private static int checkedArea(int width, int height) {
        long area = (long) width * height;
        if (width < 0 || height < 0 || area > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid frame size " + width + " x " + height);
        }
        return (int) area;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** The pixels themselves, not a copy. */
    public int[] getPixels() {
        return pixels;
    }

    public int getPixel(int x, int y) {
        return pixels[y * width + x];
    }

    public void setPixel(int x, int y, int argb) {
        pixels[y * width + x] = argb;
    }

    public float getDpiX() {
        return dpiX;
    }

    public void setDpiX(float value) {
        dpiX = value;
    }

    public float getDpiY() {
        return dpiY;
    }

    public void setDpiY(float value) {
        dpiY = value;
    }

    /** True when some pixel is not fully opaque. */
    public boolean hasTransparency() {
        int n = width * height;
        for (int i = 0; i < n; i++) {
            if ((pixels[i] >>> 24) != 0xFF) {
                return true;
            }
        }
        return false;
    }
}
