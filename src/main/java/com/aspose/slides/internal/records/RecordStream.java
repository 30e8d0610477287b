package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.textmaster.BinaryRecord;
import com.aspose.slides.internal.textmaster.RecordHeader;

/**
 * A record header found while walking a binary stream (see {@link BinaryRecord}), with what a
 * record needs to read its body from there.
 */
public class RecordStream extends BinaryRecord {
    /** Reads the header at the current position of reader's stream. */
    public RecordStream(ImageDataReader reader) {
        super(reader);
    }

    /** The record type, the same as {@link #getType()}. */
    public final int getRecordType() {
        return getType();
    }

    /** The stream position of the body, just after the 8-byte header. */
    public final long getBodyOffset() {
        return getOffset() + RecordHeader.SIZE;
    }

    /** A header with this record's type, instance, version and body length. */
    public final RecordHeader toHeader() {
        RecordHeader header = new RecordHeader();
        header.setType(getType());
        header.setInstance(getInstance());
        header.setVersion(getVersion());
        header.setLength(getLength());
        return header;
    }

    /** Moves reader's stream to the start of the body. */
    public final void seekBody(ImageDataReader reader) {
        reader.getBaseStream().setPosition(getBodyOffset());
    }
}
