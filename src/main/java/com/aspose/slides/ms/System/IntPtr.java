package com.aspose.slides.ms.System;

/** An address in the engine's emulated native memory (see internal.interop.NativeMemory). */
public final class IntPtr {
    public static final IntPtr Zero = new IntPtr(0L);

    private final long address;

    public IntPtr(long address) {
        this.address = address;
    }

    public IntPtr(int address) {
        this.address = address;
    }

    public long toInt64() {
        return address;
    }

    public int toInt32() {
        return (int) address;
    }

    public IntPtr add(long offset) {
        return new IntPtr(address + offset);
    }

    /** The memory block that starts at this address, as a buffer over its array. */
    public NativeBuffer getBuffer() {
        return new NativeBuffer(com.aspose.slides.internal.interop.NativeMemory.blockAt(this));
    }

    public NativeBuffer toPointer() {
        return getBuffer();
    }

    public static boolean isZero(IntPtr p) {
        return p == null || p.address == 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntPtr && ((IntPtr) obj).address == address;
    }

    @Override
    public int hashCode() {
        return (int) address ^ (int) (address >> 32);
    }

    @Override
    public String toString() {
        return Long.toString(address);
    }
}
