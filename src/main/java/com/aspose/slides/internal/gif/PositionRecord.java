/*
 * Holds a position, a size and a mode byte, and writes them as seven bytes: two 16-bit
 * coordinates, a size code from ImageDescriptor.computeSizeCode, the mode and a zero byte. equals
 * and hashCode use the same four fields, and copy, copyTo and the clone methods duplicate them.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.util.StreamWriter;
import com.aspose.slides.ms.System.ObjectComparer;

public class PositionRecord extends Struct
{
    public int x;
    public int y;
    public int size;
    public byte mode;

    private boolean sameAs(PositionRecord positionRecord)
    {
        return (positionRecord.x == this.x) && (positionRecord.y == this.y) && (positionRecord.mode == this.mode) && (positionRecord.size == this.size);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }
    @Override
    public void CloneTo(Object imageDescriptor)
    {
        // The cast throws ClassCastException when the target is not a PositionRecord.
        PositionRecord record = (PositionRecord)imageDescriptor;
        copyTo(record);
    }
    @Override
    public Object clone()
    {
        return copy();
    }
    public PositionRecord copy()
    {
        PositionRecord record = new PositionRecord();
        copyTo(record);
        return record;
    }

    public void copyTo(PositionRecord record)
    {
        record.x = x;
        record.y = y;
        record.mode = mode;
        record.size = size;
    }

    public final void writeTo(ImageStream imageStream)
    {
        // Coordinates are cut to 16 bits, so 65537 is written as 1.
        StreamWriter.writeUInt16(imageStream, 65535 & this.x);
        StreamWriter.writeUInt16(imageStream, 65535 & this.y);
        // Throws ArgumentOutOfRangeException when size is outside 0..256, after the coordinate
        // bytes are already written.
        imageStream.writeByte(ImageDescriptor.computeSizeCode(this.size));
        imageStream.writeByte(this.mode);
        imageStream.writeByte((byte)0);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        if (!(obj instanceof PositionRecord))
        {
            return false;
        }

        return sameAs((PositionRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Combines the same fields that equals compares. mode is a signed byte, so 0xFF
        // contributes -1.
        int result = x;
        result = 31 * result + y;
        result = 31 * result + size;
        result = 31 * result + mode;
        return result;
    }
}
