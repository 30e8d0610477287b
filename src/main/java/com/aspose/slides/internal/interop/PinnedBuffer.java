package com.aspose.slides.internal.interop;

import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IntPtr;

/**
 * An array pinned in the emulated native address space, so that code taking an address can read
 * it in place. The bytes are shared, not copied; {@link #free()} releases the address.
 */
public final class PinnedBuffer {
    private IntPtr address;

    private PinnedBuffer(IntPtr address) {
        this.address = address;
    }

    public static PinnedBuffer pin(byte[] data) {
        return new PinnedBuffer(NativeMemory.pin(data));
    }

    public IntPtr getAddress() {
        if (address == null) {
            throw new ObjectDisposedException(null, "The buffer has been freed.");
        }
        return address;
    }

    /** Releases the address; calling it again does nothing. */
    public void free() {
        if (address != null) {
            NativeMemory.free(address);
            address = null;
        }
    }
}
