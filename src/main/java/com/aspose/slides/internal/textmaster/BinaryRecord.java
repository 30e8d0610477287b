package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;

/**
 * The header of a record as found in a binary stream, without its body: where the record starts,
 * its type, instance and version, and the length of its body. Reading one leaves the reader just
 * after the 8-byte header.
 */
public class BinaryRecord {
    private final long offset;
    private final RecordHeader header = new RecordHeader();

    /** Reads the header at the current position of reader's stream. */
    public BinaryRecord(ImageDataReader reader) {
        offset = reader.getBaseStream().getPosition();
        header.read(reader);
    }

    /** The stream position of the record's header. */
    public final long getOffset() {
        return offset;
    }

    public final int getType() {
        return header.getType();
    }

    public final short getInstance() {
        return header.getInstance();
    }

    public final byte getVersion() {
        return header.getVersion();
    }

    /** The length of the body, without the header. */
    public final int getLength() {
        return header.getLength();
    }

    public final boolean isContainer() {
        return header.isContainer();
    }
}
