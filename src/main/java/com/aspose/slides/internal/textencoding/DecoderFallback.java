package com.aspose.slides.internal.textencoding;

/** Decides what a decoder yields for a byte sequence the encoding cannot decode. */
public abstract class DecoderFallback {
    public abstract DecoderFallbackBuffer createFallbackBuffer();

    /** The most characters one fallback can produce. */
    public abstract int getMaxCharCount();
}
