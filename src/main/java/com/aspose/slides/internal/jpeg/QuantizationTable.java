/*
 * Holds one JPEG quantization table of BLOCK_SIZE entries and converts it to and from the DQT
 * segment layout. flags packs the precision into its high nibble and the table id into its low
 * nibble. values stays in natural order and is remapped through ZigZag.ORDER only when written or
 * read. create builds a scaled 8-bit table, write emits one segment holding every table, and read
 * parses such a segment back.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.Collections.Generic.List;

public class QuantizationTable {

    public static QuantizationTable create(final byte id, final byte[] qTbl, final int scaleFactor, final boolean sample) {
        final QuantizationTable qt = new QuantizationTable();
        qt.setId(id);
        qt.setPrecision((byte)0);
        for (int i = 0; i < com.aspose.slides.internal.jpegcommon.JpegConstants.BLOCK_SIZE; ++i) {
            // Each entry is scaled by scaleFactor percent, with rounding, and then limited to
            // 1..32767. For example, 16 at factor 50 gives (800 + 50) / 100 = 8.
            int x = ((qTbl[i] & 0xFF) * scaleFactor + 50) / 100;
            if (x <= 0) {
                x = 1;
            }
            if (x > 32767) {
                x = 32767;
            }
            // With sample set, entries are also capped at 255, so they fit the precision 0 that
            // create sets.
            if (sample && x > 255) {
                x = 255;
            }
            qt.values[i] = (x & 0xFFFF);
        }
        return qt;
    }
    
    /**
     * Writes the marker and then a 16-bit length that counts its own 2 bytes plus 65 bytes per
     * table, with BLOCK_SIZE more for each table whose precision is 1. For example, two
     * precision-0 tables give 2 + 65 + 65 = 132.
     */
    static void write(final JpegOutput out, final QuantizationTable[] qTbls) {
        // The bytes 0xFF and 0xDB form the JPEG DQT marker.
        out.writeByte((byte)(-1));
        out.writeByte((byte)(-37));
        int qTablesLen = 2;
        for (final QuantizationTable qt : qTbls) {
            qTablesLen = (qTablesLen + (com.aspose.slides.internal.jpegcommon.JpegConstants.BLOCK_SIZE * (qt.getPrecision() & 0xFF) + 65) & 0xFFFF);
        }
        out.writeUInt16(qTablesLen);
        for (final QuantizationTable qt : qTbls) {
            out.writeByte(qt.flags);
            for (int i = 0; i < com.aspose.slides.internal.jpegcommon.JpegConstants.BLOCK_SIZE; ++i) {
                if ((qt.getPrecision() & 0xFF) == 0) {
                    // Entries go out in zigzag order: one byte each at precision 0, otherwise two
                    // bytes.
                    out.writeByte((byte)(qt.values[com.aspose.slides.internal.jpegcommon.ZigZag.ORDER[i]] & 0xFF));
                }
                else {
                    out.writeUInt16(qt.values[com.aspose.slides.internal.jpegcommon.ZigZag.ORDER[i]]);
                }
            }
        }
    }
    
    /**
     * Reads the segment length first, then parses tables until idx reaches it; idx starts at 2 to
     * count the length bytes. Each entry is stored back at its natural position via ZigZag.ORDER.
     */
    public static QuantizationTable[] read(final JpegInput in) {
        int idx = 2;
        final List qtTbls = new List<>();
        final int[] endOfDefQtTbls = {0};
        in.readUInt16(endOfDefQtTbls);
        int curPos = endOfDefQtTbls[0];
        while (idx < curPos) {
            final QuantizationTable qTbl = new QuantizationTable();
            final int[] temp = {0};
            in.readByte(temp);
            qTbl.flags = (byte)temp[0];
            ++idx;
            for (int i = 0; i < com.aspose.slides.internal.jpegcommon.JpegConstants.BLOCK_SIZE; ++i) {
                int element;
                // The precision nibble of the flags just read decides between one-byte and
                // two-byte entries.
                if ((qTbl.getPrecision() & 0xFF) == 0) {
                    final int[] elementRef = {0};
                    in.readByte(elementRef);
                    element = elementRef[0];
                    ++idx;
                }
                else {
                    final int[] elementRef = {0};
                    in.readUInt16(elementRef);
                    element = elementRef[0];
                    idx += 2;
                }
                qTbl.values[com.aspose.slides.internal.jpegcommon.ZigZag.ORDER[i]] = (element & 0xFFFF);
            }
            qtTbls.addItem(qTbl);
        }
        return (QuantizationTable[])qtTbls.toArray(new QuantizationTable[0]);
    }
    
    public byte getPrecision() {
        return (byte)((flags & 0xFF) >> 4);
    }
    
    public void setPrecision(final byte value) {
        // the precision is the high nibble; the id in the low nibble is kept
        flags = (byte)((value & 0x0F) << 4 | flags & 0x0F);
    }
    
    public byte getId() {
        return (byte)(flags & 0xFF & 0xF);
    }
    
    public void setId(final byte value) {
        // the id is the low nibble; the precision in the high nibble is kept
        flags = (byte)(value & 0x0F | flags & 0xF0);
    }
    public byte flags;
    public int[] values;

    public QuantizationTable() {
        values = new int[com.aspose.slides.internal.jpegcommon.JpegConstants.BLOCK_SIZE];
    }
    
}
