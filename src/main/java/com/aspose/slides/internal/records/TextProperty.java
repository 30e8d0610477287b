package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.ComplexInstruction;

/**
 * A complex shape property holding a string as UTF-16LE code units ended by a NUL character,
 * e.g. the path of a linked picture.
 */
public class TextProperty extends ComplexInstruction {
    public TextProperty(int id, String text) {
        super(id, false, encode(text));
    }

    /** A property holding data already encoded, e.g. as read from a stream. */
    public TextProperty(int id, boolean blip, byte[] data) {
        super(id, blip, data);
    }

    /** The raw data: the UTF-16LE code units, the closing NUL included. */
    public final byte[] getText() {
        return getComplexData();
    }

    private static byte[] encode(String text) {
        String s = text == null ? "" : text;
        byte[] data = new byte[(s.length() + 1) * 2];
        for (int i = 0; i < s.length(); i++) {
            data[2 * i] = (byte) s.charAt(i);
            data[2 * i + 1] = (byte) (s.charAt(i) >> 8);
        }
        return data;
    }
}
