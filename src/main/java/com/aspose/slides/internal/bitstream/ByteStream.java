/*
 * Sequential byte cursor over a shared array: read and write each move the index by one, and
 * subclasses override all three methods for sub-byte units.
 */
package com.aspose.slides.internal.bitstream;

public class ByteStream {

    protected byte[] data;

    protected int index;
    protected int bitWidth;
    protected int rowBytes;

    public ByteStream(int bitWidth, int rowBytes, byte[] data) {
        this.bitWidth = bitWidth;
        this.rowBytes = rowBytes;
        this.data = data;
    }

    public byte read() {
        return data[index++];
    }

    public void write(byte value) {
        data[index++] = value;
    }

    // Moves the position forward by rowBytes
    public void nextRow() {
        index += rowBytes;
    }

}
