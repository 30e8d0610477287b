package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.gzip.ZipArchiveWriter;
import com.aspose.slides.internal.io.ImageStream;

public class EntryWriter {
    private final ZipArchiveWriter writer = new ZipArchiveWriter();
    private final ImageStream stream;

    public EntryWriter(ImageStream stream) {
        // The level is set before any entry can be added.
        this.writer.setCompressionLevel(5);
        this.stream = stream;
    }

    /**
     * Saves the whole archive, with every entry added so far, to the stream given at construction.
     */
    public final void flush() {
        this.writer.save(this.stream);
    }

    public final void writeEntry(String name, ImageStream stream) {
        this.writer.addEntry(name, null, stream);
    }
}
