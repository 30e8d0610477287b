package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

/** A zip archive that can be changed and written out again. */
public class ZipArchive extends Archive {
    public ZipArchive() {
    }

    /** Reads the archive from the stream's current position. */
    public static ZipArchive read(ImageStream stream) {
        ZipArchive archive = new ZipArchive();
        archive.load(stream);
        return archive;
    }

    /**
     * Adds an entry, replacing one of the same name.
     * @param comment a comment kept with the entry in the written archive, or null
     */
    public void add(String name, String comment, byte[] content) {
        put(new CommentedEntry(name, comment, content));
    }

    /** Removes the entry of this name if there is one. */
    public void remove(String name) {
        delete(name);
    }

    /** Writes the archive, entries deflated, in their order. */
    public void save(final ImageStream target) {
        ZipOutputStream out = new ZipOutputStream(new OutputStream() {
            @Override
            public void write(int b) {
                target.writeByte((byte) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                target.write(b, off, len);
            }
        });
        try {
            for (ArchiveEntry e : this) {
                java.util.zip.ZipEntry z = new java.util.zip.ZipEntry(e.getName());
                if (e instanceof CommentedEntry && ((CommentedEntry) e).comment != null) {
                    z.setComment(((CommentedEntry) e).comment);
                }
                out.putNextEntry(z);
                if (!e.isDirectory()) {
                    out.write(e.getContent());
                }
                out.closeEntry();
            }
            out.finish();
        } catch (IOException ex) {
            throw new GzipException("The archive could not be written.", ex);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static final class CommentedEntry extends ArchiveEntry {
        final String comment;

        CommentedEntry(String name, String comment, byte[] content) {
            super(name, content);
            this.comment = comment;
        }
    }
}
