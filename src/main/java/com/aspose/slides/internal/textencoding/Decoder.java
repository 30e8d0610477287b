package com.aspose.slides.internal.textencoding;

/**
 * Turns bytes into characters, possibly over several calls; {@link DecoderNLS} does it for an
 * {@link Encoding}.
 */
public abstract class Decoder {
    /** The longest fallback replacement, taken from the encoding. */
    protected int maxFallbackSize;
    /** Holds fallback characters not yet handed out; null until a fallback happens. */
    protected DecoderFallbackBuffer fallbackBuffer;

    public DecoderFallbackBuffer getFallbackBuffer() {
        return fallbackBuffer;
    }

    public abstract int getCharCount(byte[] bytes, int index, int count);

    public abstract int getCharCount(byte[] bytes, int index, int count, boolean flush);

    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    public abstract int getCharsWithFlush(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex,
            int charCount, boolean flush);

    public abstract int getCharsChecked(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex,
            boolean flush);

    /** Drops whatever the fallback buffer still holds. */
    public abstract void clearFallback();

    public abstract void convert(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex,
            int charCount, boolean flush, int[] bytesUsed, int[] charsUsed, boolean[] completed);
}
