package com.aspose.slides.internal.memory;

import com.aspose.slides.internal.interop.NativeMemory;
import com.aspose.slides.ms.System.IntPtr;

/** Bytes placed in emulated native memory, reachable through a pointer until released. */
public final class NativeBuffer {
    private IntPtr pointer;

    private NativeBuffer(IntPtr pointer) {
        this.pointer = pointer;
    }

    /** A copy of the bytes in native memory. */
    public static NativeBuffer fromBytes(byte[] data) {
        IntPtr p = NativeMemory.allocate(data.length);
        NativeMemory.writeBytes(data, 0, p, data.length);
        return new NativeBuffer(p);
    }

    public IntPtr getPointer() {
        if (pointer == null) {
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "The buffer has been released.");
        }
        return pointer;
    }

    public void release() {
        if (pointer != null) {
            NativeMemory.free(pointer);
            pointer = null;
        }
    }
}
