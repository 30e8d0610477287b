package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.data.DataBlock;
import com.aspose.slides.internal.data.DataBlocks;
import com.aspose.slides.internal.hashing.Checksums;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.text.Utf8Encoding;
import com.aspose.slides.internal.gzip.EntryStream;
import com.aspose.slides.internal.gzip.ZipArchiveEntry;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * A package part whose content comes either from a ZIP entry or from in-memory data.
 */
public abstract class PackagePart
{
    private String name;
    /**
     * The name is the entry path with a leading '/'. The cached checksum starts as the entry's
     * CRC, so getLength needs no data read for an unchanged entry.
     */
    PackagePart(FileFormatLoader container, ZipArchiveEntry entry) {
        this.container = container;
        this.name = StringExtensions.concat("/", entry.getPath());
        this.source = entry;
        cachedLength = entry.getCrc();
    }


    private static DataBlock readData(ZipArchiveEntry entry) {
        long size = entry.getSize();
        // A size outside 0..Integer.MAX_VALUE cannot be held in one byte array and is rejected.
        if (size < 0 || size > Integer.MAX_VALUE) {
            throw new PackageException(StringExtensions.concat("Invalid size of part \"",
                    entry.getPath(), "\""));
        }
        java.io.ByteArrayOutputStream partBuffer =
                new java.io.ByteArrayOutputStream((int) Math.min(size, 8192L));
        // The chunk buffer holds between 1 and 8192 bytes. Size 100 gives 100, size 20000 gives
        // 8192, and size 0 still gives a valid 1-byte array.
        byte[] chunkBuffer = new byte[(int) Math.max(1L, Math.min(size, 8192L))];
        long remaining = size;
        EntryStream stream = entry.openStream();
        try {
            while (remaining > 0) {
                int chunk = stream.read(chunkBuffer, 0, (int) Math.min(chunkBuffer.length, remaining));
                // A stream that ends early stops the loop, and the result then holds fewer bytes
                // than size.
                if (chunk <= 0) {
                    break;
                }
                partBuffer.write(chunkBuffer, 0, chunk);
                remaining -= chunk;
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        return DataBlocks.of(partBuffer.toByteArray());
    }

    protected PackagePart(FileFormatLoader container, String name, byte[] content) {
        this.container = container;
        this.name = name;
        this.data = DataBlocks.of(content);
    }

    private FileFormatLoader container;

    /**
     * Long.MIN_VALUE marks an unknown checksum, while real values lie in 0..0xffffffff.
     */
    private long cachedLength = Long.MIN_VALUE;

    private DataBlock data;

    private ZipArchiveEntry source = null ;

    private boolean dirty = false;


    /**
     * Returns the part content as a stream, or null if the part has no content. The caller is responsible for closing the stream.
     * @return stream on the part content
     */
    public ImageStream getInputStream()
    { 
        // In-memory data takes precedence over the ZIP entry.
        if (data != null) {
            return data.toStream();
        }
        if (source != null) {
            MemoryStream ms = new MemoryStream();
            source.writeTo(ms);
            ms.seek(0L, 0);
            return ms;
        }
        return null;
    }

    public final ZipArchiveEntry getSource() { return source; }

    /**
     * Is the part dirty, which means that its content was changed.
     */
    public final boolean isDirty() {
        return dirty;
    }


    /**
     * Reads the entry at most once, and later calls return immediately.
     */
    private void ensureData() {
        if (data != null) {
            return;
        }
        data = readData(source);
    }

    /**
     * Returns the CRC-32 checksum of the part content, or Long.MIN_VALUE if it is unknown.
     */
    public final long getLength() {
        // If the checksum is unknown, compute it from the loaded data
        if (cachedLength == Long.MIN_VALUE) {
            // Only the low 32 bits are kept, as a non-negative value, so an int result of -1
            // becomes 4294967295. The checksum stays unknown while data is not loaded.
            cachedLength = data != null ? (0xffffffffL & Checksums
                    .crc32(data.toBytes())) : Long.MIN_VALUE;
        }
        return cachedLength;
    }

    /** 
     * Returns the container that holds the part.
     */
    public final FileFormatLoader getContainer() {
        return container;
    }


    /**
     * Part name without its leading '/'.
     * @return The trimmed name.
     */
    public final String getTrimmedName() {
        return StringExtensions.substring(name, 1, ( name).length() - 1);
    }

    /**
     * Releases the part content and its source entry.
     */
    public final void clear() {
        // After this call, getInputStream and getMemoryStream return null.
        this.data = null;
        this.source = null;
    }

    public final String getName() {
        return name;
    }

    public final byte[] getBytes() {
        // The entry is loaded on first access and the bytes are kept, so later calls skip the ZIP
        // read.
        if (data == null)
            ensureData();
        return data.toBytes();
    }

    /**
     * Gets package part as string
     * @return Package part as string
     */

    public final String getBytesAsString() {
        return Utf8Encoding.getInstance().getString((this.getBytes()));
    }

    final void setContainer(FileFormatLoader value) {
        this.container = value;
    }

    public final void setData(DataBlock value) {
        this.data = value;
        cachedLength = Long.MIN_VALUE;
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    /**
     * Replaces the part content and drops the source entry and the cached checksum.
     */

    public final void setContent(byte[] value) {
        this.data = DataBlocks.of(value);
        source = null;
        // The old CRC no longer matches, so the next getLength recomputes it from the new data.
        cachedLength = Long.MIN_VALUE;
    }

    @Override
    public String toString() {
        return name;
    }

    public final MemoryStream getMemoryStream() {
        if (data != null)
            return new MemoryStream(data.toBytes());
        // The entry is written out again on every call, and neither this method nor getInputStream
        // stores the result in data.
        if (source != null) {
            MemoryStream memoryStream = new MemoryStream();
            source.writeTo(memoryStream);
            memoryStream.seek(0L, 0);
            return memoryStream;
        }
        return null;
    }
}
