/*
 * Buffers named entries in memory and later writes them out as a single zip archive. writeEntry
 * copies each content stream fully into a byte array. flush then builds the complete archive in
 * memory, with entries in insertion order, and writes it to the target stream in one call.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Collects named entries and saves them as one zip archive. */
public class EntryWriter {
    private final List<String> names = new ArrayList<String>();
    private final List<byte[]> contents = new ArrayList<byte[]>();
    private final ImageStream stream;
    private int compressionLevel = Deflater.DEFAULT_COMPRESSION;

    public EntryWriter(ImageStream stream) {
        // The level is set to 5, which replaces the Deflater default from the field initializer.
        this.compressionLevel = 5;
        this.stream = stream;
    }

    public final void flush() {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(buffer);
            zip.setLevel(compressionLevel);
            for (int i = 0; i < names.size(); i++) {
                zip.putNextEntry(new ZipEntry(names.get(i)));
                byte[] data = contents.get(i);
                zip.write(data, 0, data.length);
                zip.closeEntry();
            }
            // finish writes the central directory, so the archive bytes are complete before they
            // are copied to the target stream.
            zip.finish();
            byte[] archive = buffer.toByteArray();
            this.stream.write(archive, 0, archive.length);
        } catch (IOException e) {
            // IOException is checked, so it is rethrown unchecked to keep flush free of a throws
            // clause.
            throw new IllegalStateException("Cannot write the archive.", e);
        }
    }

    /** Adds an entry with the rest of the given stream as its content. */
    public final void writeEntry(String name, ImageStream stream) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        // The loop reads from the stream's current position until read returns zero or less. The
        // stored copy does not change if the stream changes later.
        while ((n = stream.read(chunk, 0, chunk.length)) > 0) {
            data.write(chunk, 0, n);
        }
        names.add(name);
        contents.add(data.toByteArray());
    }
}
