package com.aspose.slides.internal.images;

/** The bytes of a VT_BLOB property value. */
public final class Blob {
    private final byte[] data;

    public Blob(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
