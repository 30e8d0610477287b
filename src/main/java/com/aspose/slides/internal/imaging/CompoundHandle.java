package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.BufferHandle;
import com.aspose.slides.internal.imaging3.FormatId;

/** An encoder parameter holding one 32-bit value (for example a compression scheme or a flag). */
public class CompoundHandle extends BufferHandle {
    public CompoundHandle(FormatId format, long value) {
        super(format, value);
    }
}
