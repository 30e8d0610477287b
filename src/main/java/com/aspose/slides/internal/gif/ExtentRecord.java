/*
 * Holds three integers and writes them as a six-byte block: a length byte of 4, a packed flag
 * byte, a 16-bit count scaled down by ten, a value byte and a zero byte. The static helpers
 * convert between milliseconds and hundredths with 16-bit truncation. copy, copyTo and the clone
 * methods duplicate the three fields, and equals compares them.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.util.StreamWriter;
import com.aspose.slides.ms.System.ObjectComparer;

public class ExtentRecord extends Struct
{
    /**
     * Integer division truncates and the mask keeps 16 bits, so 47 gives 4 and 700000 gives 70000,
     * which masks to 4464.
     */
    public static int divideByTen(int val)
    {
        return ((val / 10) & 65535);
    }

    /**
     * The value is masked to 16 bits before multiplying, so 70000 becomes 4464 and then 44640.
     */
    public static int multiplyByTen(int val)
    {
        return ((65535 & val) * 10);
    }

    /**
     * A delay in milliseconds as a frame stores it, in hundredths of a second (see divideByTen):
     * 47 ms gives 4.
     */
    public static int fromValue(int milliseconds)
    {
        return divideByTen(milliseconds);
    }

    /** A stored delay in hundredths of a second back in milliseconds (see multiplyByTen): 4 gives 40. */
    public static int toInt(int hundredths)
    {
        return multiplyByTen(hundredths);
    }

    public int count;
    public int value;
    public int flags;

    private boolean sameAs(ExtentRecord extentRecord)
    {
        return ((extentRecord.count == this.count) && (extentRecord.value == this.value)) && (extentRecord.flags == this.flags);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }
    @Override
    public void CloneTo(Object imageDescriptor)
    {
        // The cast throws ClassCastException when the target is not an ExtentRecord.
        ExtentRecord record = (ExtentRecord)imageDescriptor;
        copyTo(record);
    }
    @Override
    public Object clone()
    {
        return copy();
    }
    public ExtentRecord copy()
    {
        ExtentRecord record = new ExtentRecord();
        copyTo(record);
        return record;
    }

    public void copyTo(ExtentRecord record)
    {
        record.count = this.count;
        record.value = this.value;
        record.flags = this.flags;
    }
    public final void writeTo(ImageStream imageStream)
    {
        imageStream.writeByte((byte)4);
        int num2 = 0;
        byte temp = 0;
        // A negative value means the flag bit stays clear
        if (this.value >= 0)
        {
            // Only the low eight bits of value are written, so 300 is stored as 44. A negative
            // value leaves this byte at 0.
            temp = (byte)(0xFFFFFFFF & this.value);
            num2 = 1;
        }
        // Flags are shifted up two bits, with the value-present bit in bit 0: flags 2 and value 5
        // give 9.
        imageStream.writeByte((byte)(((byte)(0xFFFFFFFF & this.flags)) << 2 | num2));
        // count is divided by ten here, so 250 goes out as 25.
        StreamWriter.writeUInt16(imageStream, divideByTen(this.count));
        imageStream.writeByte(temp);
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

        if (!(obj instanceof ExtentRecord))
        {
            return false;
        }

        return sameAs((ExtentRecord)obj);
    }
}
