package com.aspose.slides.internal.archive;

import com.aspose.slides.internal.gzip.ZipArchive;

/**
 * The archive of a package being written: parts are added by name and the whole archive is then
 * saved to a stream.
 */
public class PackageArchive extends ZipArchive {
    public PackageArchive() {
        super();
    }

    /** Adds a part under its path in the archive; same as add. */
    public void writePart(String name, String comment, byte[] content) {
        add(name, comment, content);
    }
}
