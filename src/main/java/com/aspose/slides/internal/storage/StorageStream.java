package com.aspose.slides.internal.storage;

/** A named stream of a storage (compound file): its whole content as bytes. */
public class StorageStream {
    private final String name;
    private byte[] data;

    public StorageStream(String name) {
        this(name, new byte[0]);
    }

    public StorageStream(String name, byte[] data) {
        this.name = name;
        this.data = data == null ? new byte[0] : data.clone();
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() {
        return data.clone();
    }

    public long getLength() {
        return data.length;
    }

    /** Replaces the content; true when it was written (always, for a stream held in memory). */
    public boolean writeBytes(byte[] value) {
        if (value == null) {
            return false;
        }
        data = value.clone();
        return true;
    }
}
