package com.aspose.slides.internal.textencoding;

/** Decides what an encoder writes for a character the encoding cannot map. */
public abstract class EncoderFallback {
    public abstract EncoderFallbackBuffer createFallbackBuffer();

    /** The most characters one fallback can produce. */
    public abstract int getMaxCharCount();
}
