/*
 * Reads and writes 4-bit values in order, high nibble first, moving to the next byte only after
 * the low nibble.
 */
package com.aspose.slides.internal.bitstream;

public class NibbleStream extends ByteStream {

    private boolean highNibble;

    public NibbleStream(int bitWidth, int rowBytes, byte[] data) {
        super(bitWidth, rowBytes, data);
        this.highNibble = true;
    }

    @Override
    public byte read() {
        byte value;
        if (highNibble) {
            value = (byte)(data[index] >> 4 & 0xF);
        }
        else {
            value = (byte)(data[index] & 0xF);
            index++;
        }
        highNibble ^= true;
        return value;
    }

    @Override
    public void write(byte value) {
        if (highNibble) {
            // The high write overwrites the whole byte, clearing the low half that the next write
            // ORs in.
            data[index] = (byte)((value & 0xF) << 4);
        }
        else {
            data[index] |= value & 0xF;
            index++;
        }
        highNibble ^= true;
    }

    @Override
    public void nextRow() {
        // highNibble false means the current byte is half used, so one more byte is skipped; e.g.
        // rowBytes 3 after five nibbles takes index from 2 to 6.
        index += highNibble ? rowBytes : rowBytes + 1;
        highNibble = true;  
    }

}
