package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.Record;

/**
 * Atom of type 4008 holding the text of an outline block as one byte per character (the low
 * byte of each UTF-16 code unit). A new one holds the empty text, which stands for a text header
 * (3999) that has no text atom of its own.
 */
public class BreakRecord extends Record {
    public static final int RECORD_TYPE = 4008;

    private String text = "";

    /** parent may be null; otherwise the new record is added to its children. */
    public BreakRecord(BaseRecord parent) {
        super(RECORD_TYPE);
        if (parent != null) {
            parent.addChild(this);
        }
    }

    public final String getText() {
        return text;
    }

    /** A null value is stored as the empty string; only the low byte of each character is kept. */
    public final void setText(String value) {
        text = value == null ? "" : value;
    }

    /** Reads the body of the record whose header was read into stream, wherever reader stands. */
    public final void read(ImageDataReader reader, RecordStream stream) {
        stream.seekBody(reader);
        read(reader, stream.toHeader());
    }

    @Override
    public int getLength() {
        return text.length();
    }

    @Override
    protected void readData(ImageDataReader reader) {
        byte[] bytes = reader.readBytes(getHeader().getLength());
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        text = new String(chars);
    }

    @Override
    public void writeData(ImageWriter writer) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        writer.write(bytes);
    }

    @Override
    public String toString() {
        return super.toString() + ": " + text;
    }
}
