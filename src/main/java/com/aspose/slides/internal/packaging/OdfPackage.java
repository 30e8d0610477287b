package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.gzip.ArchiveEntry;
import com.aspose.slides.internal.gzip.ZipArchive;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.options.PackageOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An OpenDocument package read from a stream: its files by path. The archive it was read from is
 * kept for rewriting.
 */
public class OdfPackage extends FileFormatLoader {
    private final Map<String, OdfPart> parts = new LinkedHashMap<String, OdfPart>();
    private final ZipArchive archive;

    /** Reads the package from the stream's current position to its end. */
    public OdfPackage(ImageStream stream, PackageOptions options) {
        byte[] data = com.aspose.slides.internal.util.MiscUtil.readBytes(stream, Integer.MAX_VALUE);
        load(new MemoryStream(data, false), false, options == null ? PackageOptions.DEFAULT : options);
        archive = ZipArchive.read(new MemoryStream(data, false));
    }

    @Override
    protected void loadContent() {
        for (ArchiveEntry entry : getDocument()) {
            invokeCallback();
            if (!entry.isDirectory()) {
                OdfPart part = new OdfPart(this, entry);
                parts.put(part.getPath(), part);
            }
        }
    }

    /** The archive the package was read from. */
    public final ZipArchive getArchive() {
        return archive;
    }

    /** The file at the path in the package (for example "Pictures/1.png"), or null. */
    public final OdfPart getPart(String path) {
        return parts.get(path);
    }

    /** The document metadata file "meta.xml", or null. */
    public final OdfPart getMetaPart() {
        return parts.get("meta.xml");
    }

    /** Adds an empty file at the path (for example "meta.xml") to the package and returns it. */
    public final OdfPart createPart(String path) {
        OdfPart part = new OdfPart(this, new ArchiveEntry(path, new byte[0]));
        parts.put(part.getPath(), part);
        return part;
    }
}
