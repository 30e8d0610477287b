package com.aspose.slides;

/**
 * The raw bytes stored with a font besides its name; the first is the character set. A buffer
 * with no bytes reports character set 1, the default one.
 */
class FontBuffer {
    private byte[] bytes;

    FontBuffer() {
        bytes = new byte[0];
    }

    FontBuffer(FontBuffer source) {
        bytes = source.bytes.clone();
    }

    final void writeByte(byte value) {
        byte[] grown = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, grown, 0, bytes.length);
        grown[bytes.length] = value;
        bytes = grown;
    }

    final void setBytes(byte[] value) {
        bytes = value;
    }

    final byte[] getBytes() {
        return bytes;
    }

    final byte getCharset() {
        return bytes.length > 0 ? bytes[0] : 1;
    }
}
