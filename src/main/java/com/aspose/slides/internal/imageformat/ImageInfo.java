package com.aspose.slides.internal.imageformat;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.util.LittleEndianReader;

/**
 * The BITMAPINFOHEADER of a DIB. A negative height means the rows run top-down (flipRows).
 */
public final class ImageInfo
{
    private static final int BI_BITFIELDS = 3;

    public long headerSize = 40;
    public int width;
    public int height;
    public int planes = 1;
    public int bitCount;
    public long compression;
    public long imageSize;
    public int xPixelsPerMeter;
    public int yPixelsPerMeter;
    public long colorsUsed;
    public long colorsImportant;
    public boolean flipRows;

    /** Reads the 40 bytes of the header proper; larger headers leave the reader inside them. */
    public void read(ImageDataReader reader)
    {
        headerSize = reader.readUInt32();
        width = reader.readInt32();
        height = reader.readInt32();
        planes = reader.readUInt16();
        bitCount = reader.readUInt16();
        compression = reader.readUInt32();
        imageSize = reader.readUInt32();
        xPixelsPerMeter = reader.readInt32();
        yPixelsPerMeter = reader.readInt32();
        colorsUsed = reader.readUInt32();
        colorsImportant = reader.readUInt32();
        flipRows = height < 0;
    }

    /** Writes a 40-byte header. */
    public void write(ImageWriter writer)
    {
        writer.writeUInt32(40);
        writer.writeInt32(width);
        writer.writeInt32(height);
        writer.writeUInt16(planes);
        writer.writeUInt16(bitCount);
        writer.writeUInt32(compression);
        writer.writeUInt32(imageSize);
        writer.writeInt32(xPixelsPerMeter);
        writer.writeInt32(yPixelsPerMeter);
        writer.writeUInt32(colorsUsed);
        writer.writeUInt32(colorsImportant);
    }

    /**
     * Bytes between the 40-byte header and the pixels: the palette (4 bytes an entry, all 2^bits
     * entries when colorsUsed is 0 and bits are 8 or fewer) plus the three masks of BI_BITFIELDS.
     */
    public int getColorTableSize()
    {
        long entries = colorsUsed != 0 ? colorsUsed : (bitCount <= 8 ? 1L << bitCount : 0);
        long size = entries * 4;
        if (compression == BI_BITFIELDS && headerSize == 40)
        {
            size += 12;
        }
        return (int) size;
    }
}
