package com.aspose.slides.internal.raster;

/** The bytes of an image's pixels, read and written one element (byte) at a time as 0..255. */
public class PixelBuffer {
    private final byte[] data;

    public PixelBuffer(int length) {
        data = new byte[length];
    }

    public PixelBuffer(byte[] data) {
        this.data = data;
    }

    public int getLength() {
        return data.length;
    }

    public int getElement(int index) {
        return data[index] & 0xFF;
    }

    /** Stores the low 8 bits of value. */
    public void setElement(int index, int value) {
        data[index] = (byte) value;
    }

    /** The backing bytes themselves, not a copy. */
    public byte[] getArray() {
        return data;
    }
}
