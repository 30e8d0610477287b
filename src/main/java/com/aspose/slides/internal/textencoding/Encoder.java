package com.aspose.slides.internal.textencoding;

/**
 * Turns characters into bytes, possibly over several calls; {@link EncoderNLS} does it for an
 * {@link Encoding}.
 */
public abstract class Encoder {
    public abstract int getByteCount(char[] chars, int index, int count, boolean flush);

    public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex,
            boolean flush);

    /** Forgets any state kept between calls. */
    public abstract void reset();
}
