package com.aspose.slides.internal.support;

/** A resource that was found: the reference as written and either the file it names or its inline bytes. */
public final class ResourceEntry {
    private final String reference;
    private final java.io.File file;
    private final byte[] data;

    public ResourceEntry(String reference, java.io.File file) {
        this.reference = reference;
        this.file = file;
        this.data = null;
    }

    /** An entry whose bytes were given inline (a data: URI). */
    public ResourceEntry(String reference, byte[] data) {
        this.reference = reference;
        this.file = null;
        this.data = data;
    }

    public String getReference() {
        return reference;
    }

    /** The file; null for inline data. */
    public java.io.File getFile() {
        return file;
    }

    /** The inline bytes; null for a file. */
    public byte[] getData() {
        return data == null ? null : data.clone();
    }

    @Override
    public String toString() {
        return file != null ? file.getPath() : reference.length() > 40 ? reference.substring(0, 40) + "..." : reference;
    }
}
