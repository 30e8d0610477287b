package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.imageformat.ImageSize;

/**
 * The array is held by reference: getData returns the same array the constructor received, without
 * copying.
 */
public class ResourceEntry {
    private final String name;
    private final ImageSize info;
    private final byte[] data;

    public ResourceEntry(String name, ImageSize info, byte[] data) {
        this.name = name;
        this.info = info;
        this.data = data;
    }

    public final String getName() {
        return name;
    }

    public final byte[] getData() {
        return data;
    }

    public final ImageSize getInfo() {
        return info;
    }
}
