package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.Guid;

/**
 * A picture record (types 0xF01A to 0xF117): a 16-byte id, a second id when the instance is odd,
 * then the picture data. The metafile kinds keep their 34-byte metafile header at the start of the
 * data; the bitmap kinds are read as {@link BitmapElement}.
 */
public class PatternElement extends Record {
    private Guid id = Guid.EMPTY;
    private Guid secondId = Guid.EMPTY;
    private byte[] data = new byte[0];

    public PatternElement(int type, short instance) {
        super(type);
        getHeader().setInstance(instance);
    }

    public final Guid getId() {
        return id;
    }

    public final void setId(Guid value) {
        id = value;
    }

    /** The picture data. */
    public final byte[] getPictureData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value == null ? new byte[0] : value;
    }

    final boolean hasSecondId() {
        return (getHeader().getInstance() & 1) != 0;
    }

    /** Bytes between the ids and the data; none here. */
    protected int getPrefixLength() {
        return 0;
    }

    protected void readPrefix(ImageDataReader reader) {
    }

    protected void writePrefix(ImageWriter writer) {
    }

    @Override
    public int getLength() {
        return 16 * (hasSecondId() ? 2 : 1) + getPrefixLength() + data.length;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        int rest = getHeader().getLength();
        id = new Guid(reader.readBytes(16));
        rest -= 16;
        if (hasSecondId()) {
            secondId = new Guid(reader.readBytes(16));
            rest -= 16;
        }
        readPrefix(reader);
        rest -= getPrefixLength();
        data = reader.readBytes(Math.max(0, rest));
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.write(id.toByteArray());
        if (hasSecondId()) {
            writer.write(secondId.toByteArray());
        }
        writePrefix(writer);
        writer.write(data);
    }
}
