package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ByteStream;

/**
 * One face of a font file: its index in the file (0 for a single font, the position in a
 * collection otherwise) and the bytes of the whole file. The face name is read from the file's
 * name table on first use.
 */
public class FaceRecord {
    private final int index;
    private final byte[] data;
    private String name;

    public FaceRecord(int index, ByteStream data) {
        this(index, data.toArray(), null);
    }

    FaceRecord(int index, byte[] data, String name) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.index = index;
        this.data = data;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }

    /** The full face name; empty when the file has no usable name table for this face. */
    public String getName() {
        if (name == null) {
            FontRecord[] records = new FontFileReader(data).getRecords();
            name = index >= 0 && index < records.length ? records[index].getFaceName() : "";
        }
        return name;
    }
}
