package com.aspose.slides.internal.textencoding;

/**
 * UTF-16 in little or big endian order (code page 1200 or 1201); the byte order mark is its
 * preamble when asked for.
 */
public class UnicodeEncoding extends EncodingBase {
    private final boolean bigEndian;
    private final boolean byteOrderMark;

    /** Little endian with a byte order mark. */
    public UnicodeEncoding() {
        this(false, true);
    }

    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark) {
        super(bigEndian ? CP_UTF16BE : CP_UTF16LE);
        this.bigEndian = bigEndian;
        this.byteOrderMark = byteOrderMark;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    /** FE FF (big endian) or FF FE (little endian) when the mark is on, else nothing. */
    @Override
    public byte[] getPreamble() {
        if (!byteOrderMark) {
            return new byte[0];
        }
        return bigEndian ? new byte[] {(byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE};
    }

    @Override
    public int getMaxByteCount(int charCount) {
        return (charCount + 1) * 2;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        return byteCount / 2 + byteCount % 2 + 1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UnicodeEncoding && ((UnicodeEncoding) obj).bigEndian == bigEndian
                && ((UnicodeEncoding) obj).byteOrderMark == byteOrderMark;
    }

    @Override
    public int hashCode() {
        return getCodePage() + (byteOrderMark ? 4 : 0);
    }
}
