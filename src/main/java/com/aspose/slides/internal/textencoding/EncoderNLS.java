package com.aspose.slides.internal.textencoding;

/**
 * Encoder for an {@link Encoding}. A high surrogate left at the end of the input of a call that
 * does not flush is kept in {@link #pendingChar} and written before the next call's characters.
 */
public class EncoderNLS extends Encoder {
    private final Encoding encoding;
    private boolean mustFlush;
    /** A high surrogate waiting for its low half, or '\0'. */
    public char pendingChar;

    public EncoderNLS(Encoding encoding) {
        this.encoding = encoding;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    /** True while the current call flushes, so a trailing high surrogate may not be kept. */
    public boolean canAccept() {
        return mustFlush;
    }

    @Override
    public void reset() {
        pendingChar = '\0';
    }

    /** The chars to encode now: a pending high surrogate first, and a new trailing one held back. */
    private char[] take(char[] chars, int index, int count, boolean flush, boolean keep) {
        if (chars == null) {
            throw new IllegalArgumentException("chars");
        }
        if (index < 0 || count < 0 || chars.length - index < count) {
            throw new IndexOutOfBoundsException("index and count must refer to a location within the buffer");
        }
        mustFlush = flush;
        StringBuilder sb = new StringBuilder(count + 1);
        if (pendingChar != '\0') {
            sb.append(pendingChar);
        }
        sb.append(chars, index, count);
        char held = '\0';
        if (!flush && sb.length() > 0 && Character.isHighSurrogate(sb.charAt(sb.length() - 1))) {
            held = sb.charAt(sb.length() - 1);
            sb.setLength(sb.length() - 1);
        }
        if (keep) {
            pendingChar = held;
        }
        char[] result = new char[sb.length()];
        sb.getChars(0, sb.length(), result, 0);
        return result;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        char[] now = take(chars, index, count, flush, false);
        return encoding.getByteCountInternal(now, 0, now.length, this);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        char[] now = take(chars, charIndex, charCount, flush, true);
        return encoding.getBytesInternal(now, 0, now.length, bytes, byteIndex, bytes.length - byteIndex, this);
    }
}
