package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.NativeBuffer;

/** Locked bitmap bits seen as an array: the array behind the pixels and the size in pixels. */
public interface PixelData {
    NativeBuffer getBuffer();

    int getWidth();

    int getHeight();
}
