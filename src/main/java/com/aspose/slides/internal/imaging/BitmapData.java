package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IntPtr;

/**
 * The locked pixels of a bitmap: width and height in pixels, the stride (bytes from one scan line
 * to the next), the pixel format id and the address of the first scan line in emulated native
 * memory (see internal.interop.NativeMemory).
 */
public class BitmapData {
    private int width;
    private int height;
    private int stride;
    private int pixelFormat;
    private IntPtr scan0 = IntPtr.Zero;
    private int reserved;

    public BitmapData() {
    }

    public BitmapData(int width, int height, int stride, int pixelFormat, IntPtr scan0) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.pixelFormat = pixelFormat;
        this.scan0 = scan0;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        stride = value;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(int value) {
        pixelFormat = value;
    }

    public IntPtr getScan0() {
        return scan0;
    }

    public void setScan0(IntPtr value) {
        scan0 = value;
    }

    /** The same address as getScan0. */
    public IntPtr getPointer() {
        return scan0;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int value) {
        reserved = value;
    }

    /** Byte offset of pixel (x, y) from scan0, for a format of the given bits per pixel. */
    public long offsetOf(int x, int y, int bitsPerPixel) {
        return (long) y * stride + ((long) x * bitsPerPixel) / 8;
    }
}
