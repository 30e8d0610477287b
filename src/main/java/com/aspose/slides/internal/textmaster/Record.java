package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * A record: an 8-byte {@link RecordHeader} and a body. A record of a type this package does not
 * model keeps its body as raw bytes, so it is written back unchanged.
 * <p>
 * Subclasses describe their body through one of three equivalent hooks, each falling back to the
 * next: {@link #getSize()} / {@link #readFrom} / {@link #writeTo}, then {@link #getContentLength()}
 * / {@link #readContent} / {@link #writeContent}, then {@link #getLength()} / {@link #readData} /
 * {@link #writeData}; the last level handles the raw bytes.
 */
public class Record {
    private static final byte[] NO_DATA = new byte[0];

    private final RecordHeader header = new RecordHeader();
    private byte[] data = NO_DATA;
    private boolean modified;
    private BaseRecord parent;

    public Record() {
    }

    public Record(int type) {
        header.setType(type);
    }

    public Record(int type, byte version) {
        header.setType(type);
        header.setVersion(version);
    }

    public final RecordHeader getHeader() {
        return header;
    }

    public final RecordHeader getRecordHeader() {
        return header;
    }

    /** The container this record was added to, or null. */
    public final BaseRecord getParent() {
        return parent;
    }

    final void setParent(BaseRecord value) {
        parent = value;
    }

    public final boolean isModified() {
        return modified;
    }

    public final void setModified(boolean value) {
        modified = value;
    }

    /** Size of the body in bytes, without the header. */
    public int getSize() {
        return getContentLength();
    }

    public int getContentLength() {
        return getLength();
    }

    public int getLength() {
        return data.length;
    }

    /** Size of header and body together. */
    public final int getTotalSize() {
        return RecordHeader.SIZE + getSize();
    }

    /** Reads the body; the header has already been read. */
    protected void readFrom(ImageDataReader reader) {
        readContent(reader);
    }

    protected void readContent(ImageDataReader reader) {
        readData(reader);
    }

    protected void readData(ImageDataReader reader) {
        data = reader.readBytes(header.getLength());
    }

    /** Writes the body only. */
    public void writeTo(ImageWriter writer) {
        writeContent(writer);
    }

    public void writeContent(ImageWriter writer) {
        writeData(writer);
    }

    public void writeData(ImageWriter writer) {
        writer.write(data);
    }

    /** The raw body of a record whose type is not modelled. */
    public final byte[] getRawData() {
        return data;
    }

    public final void setRawData(byte[] value) {
        data = value == null ? NO_DATA : value;
    }

    /**
     * Reads the body described by the already read header. Reading always consumes exactly the
     * header's length: a body shorter than that is skipped to its end.
     */
    final void readBody(ImageDataReader reader) {
        ImageStream stream = reader.getBaseStream();
        if (!stream.canSeek()) {
            readFrom(reader);
            return;
        }
        long end = stream.getPosition() + (header.getLength() & 0xFFFFFFFFL);
        readFrom(reader);
        if (stream.getPosition() < end) {
            stream.setPosition(end);
        }
    }

    /** Reads header and body. */
    public final void read(ImageDataReader reader) {
        header.read(reader);
        readBody(reader);
    }

    /**
     * Reads the body after its header was read elsewhere, e.g. by a reader walking a list of
     * records; the header is taken over from there.
     */
    public final void read(ImageDataReader reader, RecordHeader readHeader) {
        header.copyFrom(readHeader);
        readBody(reader);
    }

    /**
     * Reads the record at the place in the stream where a walk over the records found its header
     * (see {@link BinaryRecord}).
     */
    public final void read(ImageDataReader reader, BinaryRecord found) {
        reader.getBaseStream().setPosition(found.getOffset());
        read(reader);
    }

    /** The record type from the header. */
    public int getType() {
        return header.getType();
    }

    /**
     * The key by which the records of a flat list are grouped: a group runs from one record to
     * the next one of the same type.
     */
    public int getGroupId() {
        return header.getType();
    }

    /**
     * Writes header and body. The body is written first to a buffer, so the header carries the
     * number of bytes actually written and any header field the body's writer updates (e.g. a
     * property count kept in the instance).
     */
    public final void write(ImageWriter writer) {
        MemoryStream body = new MemoryStream();
        writeTo(new ImageWriter(body));
        byte[] bytes = body.toArray();
        header.setLength(bytes.length);
        header.write(writer);
        writer.write(bytes);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " (" + header + ")";
    }
}
