package com.aspose.slides.ms.core.resources;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/** One named entry of a resource archive. */
public class ResourceEntry {
    private final String name;
    private final byte[] data;

    public ResourceEntry(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    /** A new read-only stream over the entry's bytes. */
    public ImageStream getStream() {
        return new MemoryStream(data, false);
    }

    public byte[] getData() {
        return data.clone();
    }
}
