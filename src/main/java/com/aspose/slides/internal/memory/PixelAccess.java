package com.aspose.slides.internal.memory;

import com.aspose.slides.internal.interop.NativeMemory;
import com.aspose.slides.ms.System.IntPtr;

/** Reads and writes 32-bit pixels (ARGB, stored little-endian) of locked bitmap data. */
public final class PixelAccess {
    private PixelAccess() {
    }

    /** The pixel at the byte offset from the start of the scan lines. */
    public static int readPixel(IntPtr scan0, int offset) {
        return NativeMemory.readInt32(scan0.add(offset));
    }

    public static void writePixel(IntPtr scan0, int offset, int pixel) {
        NativeMemory.writeInt32(scan0.add(offset), pixel);
    }
}
