package com.aspose.slides.ms.System;

/** The array behind a block of emulated native memory (see internal.interop.NativeMemory). */
public final class NativeBuffer {
    private final Object array;

    public NativeBuffer(Object array) {
        if (array == null || !array.getClass().isArray()) {
            throw new com.aspose.slides.exceptions.ArgumentException("A buffer needs an array.");
        }
        this.array = array;
    }

    /** The array itself; writes to it change the memory. */
    public Object getArray() {
        return array;
    }

    public Object getTarget() {
        return array;
    }

    public int getLength() {
        return java.lang.reflect.Array.getLength(array);
    }
}
