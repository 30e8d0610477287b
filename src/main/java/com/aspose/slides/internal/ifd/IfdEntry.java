package com.aspose.slides.internal.ifd;

/**
 * One entry of a TIFF image file directory: the tag, the field type (1 BYTE, 2 ASCII, 3 SHORT,
 * 4 LONG, 5 RATIONAL, 7 UNDEFINED, ...), the number of values and the values themselves.
 */
public class IfdEntry {
    private final int tag;
    private final int type;
    private final int count;
    private final Object value;

    public IfdEntry(int tag, int type, int count, Object value) {
        this.tag = tag;
        this.type = type;
        this.count = count;
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public Object getValue() {
        return value;
    }

    /** The size in bytes of one value of the given field type; 0 for an unknown type. */
    public static int getTypeSize(int type) {
        switch (type) {
            case 1: // BYTE
            case 2: // ASCII
            case 6: // SBYTE
            case 7: // UNDEFINED
                return 1;
            case 3: // SHORT
            case 8: // SSHORT
                return 2;
            case 4: // LONG
            case 9: // SLONG
            case 11: // FLOAT
                return 4;
            case 5: // RATIONAL
            case 10: // SRATIONAL
            case 12: // DOUBLE
                return 8;
            default:
                return 0;
        }
    }

    /** The size in bytes of all values; up to 4 of them fit inside the entry itself. */
    public int getDataSize() {
        return getTypeSize(type) * count;
    }
}
