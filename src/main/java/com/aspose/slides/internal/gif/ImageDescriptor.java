/*
 * Describes an image rectangle with interlace, sort and color-table settings. It writes them as
 * four 16-bit coordinates followed by one packed flag byte. computeSizeCode builds the color-table
 * part of that byte, and PositionRecord calls it as well. copy, copyTo and the clone methods copy
 * all seven fields, and equals compares the same seven.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.util.BitMath;
import com.aspose.slides.internal.util.StreamWriter;
import com.aspose.slides.ms.System.ObjectComparer;

public class ImageDescriptor extends Struct
{
    /**
     * Accepts 0 to 256 and throws ArgumentOutOfRangeException outside that range. For nonzero
     * input the low three bits hold one less than BitMath.bitsNeeded(scope), masked to 0..7, and 0
     * yields 0.
     */
    public static byte computeSizeCode(int scope)
    {
        if (((scope < 0)) || ((scope > 256)))
        {
            throw new ArgumentOutOfRangeException("size");
        }

        // 0x80 marks the presence of a color table, the low bits hold its size
        if (scope > 0)
            return (byte)(0x80 | (byte)((BitMath.bitsNeeded(scope) - 1) & 7));
        return 0;
    }

    private boolean sameAs(ImageDescriptor imageDescriptor)
    {
        return ((imageDescriptor.left == left &&
                (imageDescriptor.top == top))
                && (imageDescriptor.width == width))
                && (imageDescriptor.height == height) &&
                (imageDescriptor.interlaced == interlaced) &&
                (imageDescriptor.sorted == sorted) &&
                (imageDescriptor.colorTableBits == colorTableBits);
    }

    public int left;
    public int top;
    public int width;
    public int height;

    public int colorTableBits;
    public boolean interlaced;
    public boolean sorted;

    @Override
    public Object Clone()
    {
        return copy();
    }
    @Override
    public void CloneTo(Object imageDescriptor)
    {
        // The cast throws ClassCastException when the target is not an ImageDescriptor.
        ImageDescriptor descriptor = (ImageDescriptor)imageDescriptor;
        copyTo(descriptor);
    }
    @Override
    public Object clone()
    {
        return copy();
    }
    public ImageDescriptor copy()
    {
        ImageDescriptor descriptor = new ImageDescriptor();
        copyTo(descriptor);
        return descriptor;
    }
    public void copyTo(ImageDescriptor imageDescriptor)
    {
        imageDescriptor.left = left;
        imageDescriptor.top = top;
        imageDescriptor.width = width;
        imageDescriptor.height = height;

        imageDescriptor.interlaced = interlaced;
        imageDescriptor.sorted = sorted;
        imageDescriptor.colorTableBits = colorTableBits;
    }

    public final void writeTo(ImageStream imageStream)
    {
        // Each coordinate is cut to 16 bits before writing, so a width of 70000 is written as
        // 4464.
        StreamWriter.writeUInt16(imageStream, this.left & 0xffff);
        StreamWriter.writeUInt16(imageStream, this.top & 0xffff);
        StreamWriter.writeUInt16(imageStream, this.width & 0xffff);
        StreamWriter.writeUInt16(imageStream, this.height & 0xffff);

        // Throws when colorTableBits is outside 0..256, by which point the eight coordinate bytes
        // are already in the stream.
        byte sizeCode = computeSizeCode(this.colorTableBits);
        // Interlace sets 0x40 and sort sets 0x20 on top of the size code, so a size code of 0x82
        // with both set becomes 0xE2.
        if (this.interlaced)
            sizeCode = (byte)(sizeCode | 0x40);
        if (this.sorted)
            sizeCode = (byte)(sizeCode | 0x20);
        imageStream.writeByte(sizeCode);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof ImageDescriptor))
            return false;
        return sameAs((ImageDescriptor)obj);
    }
}
