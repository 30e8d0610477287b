/*
 * Converts a WOFF font read from one stream into a plain sfnt font written to another. writeWoff
 * reads the WOFF header and table directory big-endian and sorts the TableRecords by tag. It gives
 * each table a 4-byte-aligned output offset after the new header and directory, then writes the
 * header, the directory and each table's data, zero-padding up to its offset. readTableData
 * inflates any table stored compressed. The metadata and private-data fields are read into
 * WoffHeader but not written out.
 */
package com.aspose.slides.internal.woff;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.binary.EndianConverter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.gzip.CompressionStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ValueComparer;

import java.util.Comparator;

public class WoffWriter {
    /**
     * Rounds up to a multiple of 4: 13 gives 16, and 16 stays 16.
     */
    private static int align4(int input) {
        return (input + 3) & (~3);
    }

    /**
     * Seeks the input to the table's offset read as unsigned, so the input stream must allow
     * seeking. Tables are read in tag order, not file order.
     */
    private static byte[] readTableData(ImageDataReader reader, TableRecord record) {
        reader.getBaseStream().seek(record.offset & 0xFFFFFFFFL, 0);
        byte[] data = reader.readBytes((int) record.compLength);
        // A table is stored compressed when its original length exceeds the stored length.
        if ((record.origLength & 0xFFFFFFFFL) > (record.compLength & 0xFFFFFFFFL)) {
            CompressionStream decompressor = new CompressionStream(new MemoryStream(data), 1);
            data = new byte[(int) record.origLength];
            decompressor.read(data, 0, data.length);
        }
        return data;
    }

    /**
     * Finds the largest index with 2^index no greater than the input by counting up past it and
     * stepping back one: 12 gives 3, since 8 <= 12 < 16.
     */
    private static int floorLog2(int input) {
        int index = 0;
        while (MathUtil.pow(2.0, index) <= input) {
            ++index;
        }
        --index;
        return index;
    }

    private static class WoffHeader {
        public int minorVersion;

        public long metaOffset;

        public long metaLength;

        public long signature;

        public long metaOrigLength;

        public long length;

        public long privOffset;

        public long flavor;

        public int numTables;

        public long privLength;

        public long totalSfntSize;

        public int majorVersion;

        /**
         * Fields are read in file order, and the 16-bit value after numTables is read and dropped.
         * A signature other than the expected constant throws NotSupportedException before
         * anything else is read.
         */
        public final void readHeader(ImageDataReader reader) {
            signature = reader.readUInt32();
            if ((signature & 0xFFFFFFFFL) != 2001684038L) {
                throw new NotSupportedException("Unsupported woff signature version.");
            }
            flavor = reader.readUInt32();
            length = reader.readUInt32();
            numTables = reader.readUInt16();
            reader.readUInt16();
            totalSfntSize = reader.readUInt32();
            majorVersion = reader.readUInt16();
            minorVersion = reader.readUInt16();
            metaOffset = reader.readUInt32();
            metaLength = reader.readUInt32();
            metaOrigLength = reader.readUInt32();
            privOffset = reader.readUInt32();
            privLength = reader.readUInt32();
        }
    }

    private static class TableRecord {
        public long tag;

        public long compLength;

        public long offset;

        public long origLength;

        public long origChecksum;

        /**
         * Set by writeWoff, not by read: the position in the output where this table's data
         * starts.
         */
        public long outputOffset;

        public final void read(ImageDataReader reader) {
            tag = reader.readUInt32();
            offset = reader.readUInt32();
            compLength = reader.readUInt32();
            origLength = reader.readUInt32();
            origChecksum = reader.readUInt32();
        }
    }

    /**
     * Orders records by tag compared as numbers, ascending.
     */
    private static class TableOrderComparator implements Comparator {
        @Override
        public int compare(Object x, Object y) {
            return compareTags((TableRecord) x, (TableRecord) y);
        }

        public final int compareTags(TableRecord x, TableRecord y) {
            return ValueComparer.compare(x.tag, y.tag);
        }
    }

    public final void writeWoff(ImageStream input, ImageStream output) {
        // WOFF stores every value most significant byte first.
        ImageDataReader reader = new BigEndianReader(input);
        ImageWriter writer = new ImageWriter(output);
        WoffHeader header = new WoffHeader();
        header.readHeader(reader);
        TableRecord[] records = new TableRecord[header.numTables];
        for (int i = 0; i < records.length; ++i) {
            TableRecord record = new TableRecord();
            record.read(reader);
            records[i] = record;
        }
        // Sorting before offsets are assigned makes both the directory and the data come out in
        // tag order, with increasing offsets.
        ArrayUtil.sort(records, new TableOrderComparator());
        // Table data follows the 12-byte font header and a 16-byte directory entry per table.
        int offset = 12 + ((header.numTables & 0xFFFF) * 16);
        for (TableRecord record : records) {
            // Example with 12 tables: data starts at 12 + 192 = 204. A 10-byte table placed there
            // ends at 214, so the next table starts at 216.
            int aligned = align4(offset);
            record.outputOffset = (aligned & 0xFFFFFFFFL);
            offset = aligned + ((int) record.origLength);
        }
        writer.writeInt(EndianConverter.toBigEndianUInt32(header.flavor));
        writer.writeShort(EndianConverter.toBigEndianUInt16(header.numTables));
        // Directory search fields: margin is 16 times the largest power of two not above the table
        // count, selector is that power's exponent, and the last value is the table count times 16
        // minus margin. For 12 tables this gives selector 3, margin 128 and 192 - 128 = 64.
        int tablesCount = header.numTables & 0xFFFF;
        int index = floorLog2(tablesCount);
        int selector = index & 0xFFFF;
        int margin = ((1 << selector) * 16) & 0xFFFF;
        writer.writeShort(EndianConverter.toBigEndianUInt16(margin));
        writer.writeShort(EndianConverter.toBigEndianUInt16(selector));
        writer.writeShort(EndianConverter.toBigEndianUInt16(((tablesCount * 16) - margin) & 0xFFFF));
        for (TableRecord record : records) {
            writer.writeInt(EndianConverter.toBigEndianUInt32(record.tag));
            writer.writeInt(EndianConverter.toBigEndianUInt32(record.origChecksum));
            writer.writeInt(EndianConverter.toBigEndianUInt32(record.outputOffset));
            writer.writeInt(EndianConverter.toBigEndianUInt32(record.origLength));
        }
        for (TableRecord record : records) {
            // Padding is measured from the output's absolute position, so it matches outputOffset
            // only when the output starts at position 0.
            int shift = (int) ((record.outputOffset & 0xFFFFFFFFL) - writer.getBaseStream().getPosition());
            if (shift > 0) {
                writer.writeBytes(new byte[shift]);
            }
            writer.writeBytes(readTableData(reader, record));
        }
        output.flush();
    }
}
