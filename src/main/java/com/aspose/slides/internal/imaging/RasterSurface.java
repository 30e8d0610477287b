package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IntPtr;

/**
 * A locked area of a bitmap handed out for writing pixels directly; the bitmap takes the written
 * pixels back when the surface is applied to it.
 */
public class RasterSurface extends BitmapData {
    /** The address the surface's pixels start at (the same as getScan0). */
    public IntPtr getDataOffset() {
        return getScan0();
    }
}
