package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.BufferHandle;

/** The settings handed to an image encoder, one slot per parameter, filled by the caller. */
public class EncoderParameters {
    private final BufferHandle[] parameters;

    /** One empty slot. */
    public EncoderParameters() {
        this(1);
    }

    /** count empty slots. */
    public EncoderParameters(int count) {
        parameters = new BufferHandle[count];
    }

    /** The slots themselves, not a copy: callers store parameters into them. */
    public BufferHandle[] getParameters() {
        return parameters;
    }

    public BufferHandle[] getParams() {
        return parameters;
    }
}
