/*
 * Thin static wrapper over System.arraycopy for copying a run of bytes between sample buffers.
 */
package com.aspose.slides.internal.jpeg;

/**
 * Copies sample rows between component buffers.
 */
final class BufferUtil
{
    private BufferUtil()
    {
    }

    static void copy(byte[] source, int sourceIndex, byte[] destination, int destinationIndex, int count)
    {
        System.arraycopy(source, sourceIndex, destination, destinationIndex, count);
    }
}
