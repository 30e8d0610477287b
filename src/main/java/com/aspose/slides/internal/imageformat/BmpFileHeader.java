package com.aspose.slides.internal.imageformat;

import com.aspose.slides.internal.io.ImageWriter;

/**
 * The 14-byte BITMAPFILEHEADER in front of a DIB: "BM", the file size, two reserved words and
 * the offset of the pixel data.
 */
public final class BmpFileHeader
{
    public long fileSize;
    public long pixelDataOffset;

    public void write(ImageWriter writer)
    {
        writer.writeByte((byte) 'B');
        writer.writeByte((byte) 'M');
        writer.writeUInt32(fileSize);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(pixelDataOffset);
    }
}
