package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IntPtr;

/** Bits of a bitmap locked for direct access: their size and where the pixels start. */
public interface BitmapLock {
    int getWidth();

    int getHeight();

    IntPtr getPixels();
}
