/*
 * Bit-level cursor over a row-padded buffer: read and write step through each byte from its most
 * to its least significant bit.
 */
package com.aspose.slides.internal.bitstream;

public class BitStream extends ByteStream {

    private int bitIndex;

    public BitStream(int bitWidth, int rowBytes, byte[] data) {
        super(bitWidth, rowBytes, data);
        this.bitIndex = 7;
    }

    @Override
    public byte read() {
        byte value = (byte)((data[index] >> bitIndex) & 1);
        if (--bitIndex == -1) {
            bitIndex = 7;
            index++;
        }
        return value;
    }

    @Override
    public void write(byte value) {
        // Bits are ORed in, so the target byte must start cleared and value should be 0 or 1.
        data[index] |= value << bitIndex;
        if (--bitIndex == -1) {
            bitIndex = 7;
            index++;
        }
    }

    @Override
    public void nextRow() {
        bitIndex = 7;
        // When rows don't end on a byte boundary, one extra byte is skipped; e.g. bitWidth 12,
        // rowBytes 4 moves index by 5.
        index += bitWidth % 8 == 0 ? rowBytes : rowBytes + 1;
    }

}
