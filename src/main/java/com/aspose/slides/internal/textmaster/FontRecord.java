package com.aspose.slides.internal.textmaster;

import java.nio.charset.StandardCharsets;

/**
 * The {@link SubRecord} carrying a string: the type byte 3, then the characters in UTF-16LE ended
 * by a zero character. Read with instance 1 it is the formula of an animation value; written, the
 * instance tells which name or value it holds.
 */
public class FontRecord extends SubRecord {
    public static final byte VALUE_TYPE = 3;

    public FontRecord() {
        super((short) 1);
    }

    public FontRecord(String value) {
        this();
        setValue(value);
    }

    /** The string, without its ending zero; null when the record carries no string. */
    public final String getValue() {
        byte[] body = getRawData();
        if (body.length == 0 || body[0] != VALUE_TYPE) {
            return null;
        }
        int end = 1;
        while (end + 1 < body.length && (body[end] != 0 || body[end + 1] != 0)) {
            end += 2;
        }
        return new String(body, 1, end - 1, StandardCharsets.UTF_16LE);
    }

    public final void setValue(String value) {
        byte[] chars = (value == null ? "" : value).getBytes(StandardCharsets.UTF_16LE);
        byte[] body = new byte[chars.length + 3];
        body[0] = VALUE_TYPE;
        System.arraycopy(chars, 0, body, 1, chars.length);
        setRawData(body);
    }
}
