package com.aspose.slides.ms.core.resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads entries from a resource archive stored as zip bytes. */
public final class ResourceArchive {
    private ResourceArchive() {
    }

    /** The entry with the given name, or null when the archive is null or has no such entry. */
    public static ResourceEntry getEntry(byte[] archive, String name) {
        if (archive == null || name == null) {
            return null;
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && entry.getName().equals(name)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    return new ResourceEntry(name, out.toByteArray());
                }
            }
            return null;
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }
}
