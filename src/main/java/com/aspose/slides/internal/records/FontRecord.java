package com.aspose.slides.internal.records;

/**
 * A logical font object of the object table: the angles (tenths of a degree) of the text line
 * (escapement) and of each character (orientation), the character set and the output quality
 * (0 default, 1 draft, 2 proof, 3 non-antialiased, 4 antialiased, 5 ClearType).
 */
public class FontRecord extends MetafileRecord {
    private final int escapement;
    private final int orientation;
    private final int charset;
    private final byte quality;

    /** A font of the default quality (0). */
    public FontRecord(int recordType, int escapement, int orientation, int charset) {
        this(recordType, escapement, orientation, charset, (byte) 0);
    }

    public FontRecord(int recordType, int escapement, int orientation, int charset, byte quality) {
        super(recordType);
        this.escapement = escapement;
        this.orientation = orientation;
        this.charset = charset;
        this.quality = quality;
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

    /** The output quality the text is to be drawn with. */
    public byte getQuality() {
        return quality;
    }

    /** The character angle in degrees: the orientation, or the escapement when that is 0. */
    public float getTextOrientation() {
        return (orientation != 0 ? orientation : escapement) / 10f;
    }
}
