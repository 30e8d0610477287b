package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.gzip.ArchiveEntry;

/**
 * A file of an OpenDocument package.
 */
public class OdfPart extends PackagePart {
    OdfPart(FileFormatLoader container, ArchiveEntry entry) {
        super(container, entry);
    }

    /** The path of the file in the package, without a leading slash (for example "meta.xml"). */
    public final String getPath() {
        return getTrimmedName();
    }

    /** The content of the file. */
    public final byte[] getData() {
        return getBytes();
    }
}
