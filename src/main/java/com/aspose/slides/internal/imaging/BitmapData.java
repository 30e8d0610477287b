package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.NativeBuffer;

/**
 * The description of a locked bitmap area: its size in pixels, the pixel format, the stride
 * (bytes from one row to the next, negative for a bottom-up layout) and the address of its first
 * row. Filled in by the bitmap that locks the area and handed back when it is unlocked.
 */
public class BitmapData implements PixelBuffer, PixelData, BitmapLock {
    private int width;
    private int height;
    private int stride;
    private int pixelFormat;
    private IntPtr scan0;
    private int reserved;

    @Override
    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    @Override
    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        stride = value;
    }

    /** The pixel format id, for example 2498570 for 32-bit ARGB. */
    public int getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(int value) {
        pixelFormat = value;
    }

    /** The address of the first pixel row. */
    public IntPtr getScan0() {
        return scan0;
    }

    public void setScan0(IntPtr value) {
        scan0 = value;
    }

    public IntPtr getPointer() {
        return scan0;
    }

    /** Where the pixels start: the same address as getScan0. */
    @Override
    public IntPtr getPixels() {
        return scan0;
    }

    /** The same address as getScan0. */
    @Override
    public IntPtr getData() {
        return scan0;
    }

    /** The array of the memory block the pixels live in. */
    @Override
    public NativeBuffer getBuffer() {
        return scan0.getBuffer();
    }

    /** The lock flags the area was locked with (read, write or both). */
    public int getReserved() {
        return reserved;
    }

    public void setReserved(int value) {
        reserved = value;
    }
}
