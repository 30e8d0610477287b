/*
 * Describes a one-dimensional buffer tagged with a FormatId. The deprecated int constructor only
 * records the length, with element size 1 and no native memory. The long constructor allocates a
 * 4-byte native block, writes the length into it as a 32-bit value, and sets element size 4.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.interop.NativeMemory;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntPtr;

public class BufferHandle implements IDisposable
{

    private int dimensions;
    private int length;
    private int elementSize;
    private FormatId format;
    private IntPtr buffer;

    private BufferHandle()
    {
    }

    @Deprecated
    public BufferHandle(final FormatId format, final int length)
    {
        this.format = format;

        dimensions = 1;
        elementSize = 1;
        this.length = length;
    }

    public BufferHandle(final FormatId format, final long len)
    {
        this.format = format;

        dimensions = 1;
        elementSize = 4;

        // The value is stored in a freshly allocated 4-byte native buffer
        buffer = NativeMemory.allocate(4);
        // The cast keeps the low 32 bits, so a len of 2^31 is stored and written as -2^31.
        length = (int)len;

        NativeMemory.writeInt32(buffer, length);
    }

    private void markDisposed(final boolean disposing)
    {
    }

    @Override
    public void dispose()
    {
        markDisposed(true);
    }

    public FormatId getFormat()
    {
        return format;
    }

    public int getDimensions()
    {
        return dimensions;
    }

    @Deprecated
    public int getLength()
    {
        return length;
    }

    public int getElementSize()
    {
        return elementSize;
    }

}
