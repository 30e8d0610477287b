package com.aspose.slides.internal.records;

/**
 * A logical font object of the object table: the angles (tenths of a degree) of the text line
 * (escapement) and of each character (orientation), and the character set.
 */
public class FontRecord extends MetafileRecord {
    private final int escapement;
    private final int orientation;
    private final int charset;

    public FontRecord(int recordType, int escapement, int orientation, int charset) {
        super(recordType);
        this.escapement = escapement;
        this.orientation = orientation;
        this.charset = charset;
    }

    public int getEscapement() {
        return escapement;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getCharset() {
        return charset & 0xFF;
    }

    /** The character angle in degrees: the orientation, or the escapement when that is 0. */
    public float getTextOrientation() {
        return (orientation != 0 ? orientation : escapement) / 10f;
    }
}
