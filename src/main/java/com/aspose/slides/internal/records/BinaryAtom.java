package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.Record;

/**
 * An atom whose body is one block of bytes, such as the data of an embedded sound (type 2023).
 */
public class BinaryAtom extends Record {
    public BinaryAtom(int type) {
        super(type);
    }

    public final byte[] getValue() {
        return getRawData();
    }

    /** A null value is stored as no bytes. */
    public final void setValue(byte[] value) {
        setRawData(value);
    }

    /** The atom's bytes (same as {@link #getValue}). */
    public final byte[] getData() {
        return getRawData();
    }
}
