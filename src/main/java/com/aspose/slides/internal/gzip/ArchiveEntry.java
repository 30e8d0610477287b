package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A zip archive entry held in memory, uncompressed. Its name is the path inside the archive;
 * a name ending in '/' marks a directory entry, which has no content.
 */
public class ArchiveEntry extends ZipArchiveEntry {
    private String name;
    private final byte[] content;
    private final long crc;

    public ArchiveEntry(String name, byte[] content) {
        if (name == null || content == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException(name == null ? "name" : "content");
        }
        this.name = name;
        this.content = content;
        CRC32 checksum = new CRC32();
        checksum.update(content, 0, content.length);
        this.crc = checksum.getValue();
    }

    /** The name as stored in the archive. */
    public String getName() {
        return name;
    }

    /** Renames the entry (for example to turn '\' separators into '/'). */
    public void setName(String value) {
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        name = value;
    }

    public boolean isDirectory() {
        return name.endsWith("/") || name.endsWith("\\");
    }

    /** The name without a leading '/'. */
    @Override
    public String getPath() {
        return name.startsWith("/") ? name.substring(1) : name;
    }

    @Override
    public long getCrc() {
        return crc;
    }

    @Override
    public long getSize() {
        return content.length;
    }

    @Override
    public EntryStream openStream() {
        return new EntryStream(content);
    }

    @Override
    public void writeTo(ImageStream target) {
        target.write(content, 0, content.length);
    }

    /** Same as {@link #writeTo(ImageStream)}. */
    public void readTo(ImageStream target) {
        writeTo(target);
    }

    /** The uncompressed bytes (shared, not copied). */
    byte[] getContent() {
        return content;
    }

    /** Reads every file entry of a zip archive, in archive order; directories are skipped. */
    public static List<ArchiveEntry> readAll(InputStream zip) throws IOException {
        List<ArchiveEntry> entries = new ArrayList<ArchiveEntry>();
        for (ArchiveEntry e : read(zip)) {
            if (!e.isDirectory()) {
                entries.add(e);
            }
        }
        return entries;
    }

    /** Reads every file entry of a zip archive held in a stream, from its current position. */
    public static List<ArchiveEntry> readAll(ImageStream zip) throws IOException {
        return readAll(ImageStream.toJava(zip));
    }

    /** Reads all entries, directories included, in archive order. */
    static List<ArchiveEntry> read(InputStream zip) throws IOException {
        List<ArchiveEntry> entries = new ArrayList<ArchiveEntry>();
        ZipInputStream in = new ZipInputStream(zip);
        byte[] buffer = new byte[8192];
        for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            entries.add(new ArchiveEntry(e.getName(), bytes.toByteArray()));
        }
        return entries;
    }
}
