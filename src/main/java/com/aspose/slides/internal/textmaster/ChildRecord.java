package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 4026 (0x0FBA) holding a string as UTF-16LE code units, without terminator. The
 * instance tells which string of its parent it is.
 */
public class ChildRecord extends Record {
    private String text = "";

    public ChildRecord() {
        super(0x0FBA);
    }

    public ChildRecord(String text, short instance) {
        this();
        setText(text);
        getHeader().setInstance(instance);
    }

    public final String getText() {
        return text;
    }

    /** The text, when the atom holds a password. */
    public final String getPassword() {
        return getText();
    }

    /** Which string of its parent the atom is (its instance); 3 for the password to modify. */
    public final short getPasswordKind() {
        return getHeader().getInstance();
    }

    /** A null value is stored as the empty string. */
    public final void setText(String value) {
        text = value == null ? "" : value;
    }

    @Override
    public int getLength() {
        return text.length() * 2;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        int count = getHeader().getLength() / 2;
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) reader.readUInt16();
        }
        text = new String(chars);
    }

    @Override
    public void writeData(ImageWriter writer) {
        for (int i = 0; i < text.length(); i++) {
            writer.writeUInt16(text.charAt(i));
        }
    }

    @Override
    public String toString() {
        return super.toString() + ": " + text;
    }
}
