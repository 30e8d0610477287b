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

/** A zip archive entry held in memory, uncompressed. */
public class ArchiveEntry extends ZipArchiveEntry {
    private final String path;
    private final byte[] content;
    private final long crc;

    public ArchiveEntry(String path, byte[] content) {
        if (path == null || content == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException(path == null ? "path" : "content");
        }
        this.path = path.startsWith("/") ? path.substring(1) : path;
        this.content = content;
        CRC32 checksum = new CRC32();
        checksum.update(content, 0, content.length);
        this.crc = checksum.getValue();
    }

    @Override
    public String getPath() {
        return path;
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

    /** Reads every file entry of a zip archive, in archive order; directories are skipped. */
    public static List<ArchiveEntry> readAll(InputStream zip) throws IOException {
        List<ArchiveEntry> entries = new ArrayList<ArchiveEntry>();
        ZipInputStream in = new ZipInputStream(zip);
        byte[] buffer = new byte[8192];
        for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
            if (e.isDirectory()) {
                continue;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            entries.add(new ArchiveEntry(e.getName(), bytes.toByteArray()));
        }
        return entries;
    }

    /** Reads every file entry of a zip archive held in a stream, from its current position. */
    public static List<ArchiveEntry> readAll(ImageStream zip) throws IOException {
        return readAll(ImageStream.toJava(zip));
    }
}
