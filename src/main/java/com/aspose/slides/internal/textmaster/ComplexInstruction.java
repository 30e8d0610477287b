package com.aspose.slides.internal.textmaster;

/**
 * A property whose data does not fit the 32-bit value: the value holds the data size and the data
 * follows the fixed entries of the table.
 */
public class ComplexInstruction extends Instruction {
    private byte[] data;

    public ComplexInstruction(int id, boolean blip, byte[] data) {
        super(id, blip);
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public boolean isComplex() {
        return true;
    }

    @Override
    public long getValue() {
        return data.length;
    }

    @Override
    public byte[] getComplexData() {
        return data;
    }

    public final void setComplexData(byte[] value) {
        data = value == null ? new byte[0] : value;
    }
}
