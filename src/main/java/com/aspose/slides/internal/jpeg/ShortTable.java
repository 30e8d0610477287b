/*
 * Wraps a short array of BLOCK_SIZE entries for indexed access. setValues replaces the array
 * itself, so later get and set calls use the new one.
 */
package com.aspose.slides.internal.jpeg;

public class ShortTable {
    
    public short get(int index) {
        return values[index];
    }
    
    public void set(int index, short value) {
        values[index] = value;
    }
    
    public void setValues(final short[] value) {
        values = value;
    }
    
    public short[] getValues() {
        return values;
    }
    
    private short[] values = new short[com.aspose.slides.internal.jpegcommon.JpegConstants.BLOCK_SIZE];
}
