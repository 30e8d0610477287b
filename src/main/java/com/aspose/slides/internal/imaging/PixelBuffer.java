package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IntPtr;

/** Locked bitmap bits seen as raw memory: the address of the first scan line and the stride. */
public interface PixelBuffer {
    int getStride();

    /** The address of the first scan line. */
    IntPtr getData();
}
