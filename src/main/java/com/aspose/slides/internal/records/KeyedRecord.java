package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.Record;

/**
 * Atom of type 4063 (8 bytes) in a text body giving the range of text, start and end as character
 * offsets, to which the preceding {@link TextContainer} applies. The instance tells when the
 * interaction happens: 0 on a click, 1 when the mouse passes over.
 */
public class KeyedRecord extends Record implements TextNode {
    public static final int RECORD_TYPE = 4063;

    private int start;
    private int end;

    public KeyedRecord() {
        super(RECORD_TYPE);
    }

    /**
     * The kind of interaction, from the instance: 0 click, 1 mouse over. The record type stays in
     * the header.
     */
    @Override
    public int getType() {
        return getHeader().getInstance();
    }

    /** The key of the range: its end, the offset just after its last character. */
    public final int getKey() {
        return end;
    }

    @Override
    public int getLength() {
        return 8;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        start = reader.readInt32();
        end = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(start);
        writer.writeInt32(end);
    }
}
