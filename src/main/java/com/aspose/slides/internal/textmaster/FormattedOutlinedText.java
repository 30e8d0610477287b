package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Atom of type 4008 (0x0FA8): the text of an outline stored one byte per character, each byte
 * the low byte of a UTF-16 code unit whose high byte is zero.
 */
public class FormattedOutlinedText extends Record {
    private String text = "";

    /** An empty atom belonging to parent (may be null). */
    public FormattedOutlinedText(BaseRecord parent) {
        super(4008);
        setParent(parent);
    }

    public final String getText() {
        return text;
    }

    /** A null value is stored as the empty string; only the low byte of each character is kept. */
    public final void setText(String value) {
        text = value == null ? "" : value;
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
}
