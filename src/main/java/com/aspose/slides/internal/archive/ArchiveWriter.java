package com.aspose.slides.internal.archive;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.IDisposable;

import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the parts of a package into a ZIP archive on a stream. Text parts are deflated; in binary
 * mode parts are stored as they are, since such data (images, media) is mostly packed already.
 */
public class ArchiveWriter implements IDisposable {
    private final ZipOutputStream zip;
    private boolean binary;
    private boolean closed;

    public ArchiveWriter(ImageStream target) {
        this.zip = new ZipOutputStream(ImageStream.toJavaOutput(target));
        this.zip.setLevel(Deflater.DEFAULT_COMPRESSION);
    }

    /** Selects stored (true) or deflated (false) entries for the parts written next. */
    public final void setBinary(boolean value) {
        binary = value;
    }

    /**
     * Writes one part as an entry of the given name (without a leading slash). A null data stream
     * gives an empty entry.
     *
     * @param modified the entry's time, or null for now
     */
    public final void writePart(String name, java.util.Date modified, ImageStream data) {
        byte[] bytes = readAll(data);
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(modified != null ? modified.getTime() : System.currentTimeMillis());
        if (binary) {
            CRC32 crc = new CRC32();
            crc.update(bytes, 0, bytes.length);
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(bytes.length);
            entry.setCompressedSize(bytes.length);
            entry.setCrc(crc.getValue());
        } else {
            entry.setMethod(ZipEntry.DEFLATED);
        }
        try {
            zip.putNextEntry(entry);
            zip.write(bytes, 0, bytes.length);
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IOException("Can't write part \"" + name + "\".", e);
        }
    }

    private static byte[] readAll(ImageStream data) {
        if (data == null) {
            return new byte[0];
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = data.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Writes the central directory; the target stream stays open. */
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            zip.finish();
            zip.flush();
        } catch (java.io.IOException e) {
            throw new IOException("Can't finish the archive.", e);
        }
    }

    @Override
    public final void dispose() {
        close();
    }
}
