package com.aspose.slides.internal.textmaster;

/**
 * The extended bullet of one master text level: a picture bullet (an index into the document's
 * bullet pictures, -1 for none) or an automatic numbering scheme with its start number.
 */
public class TextMasterBulletStyle {
    private int bulletBlipIndex = -1;
    private boolean autoNumber;
    private int autoNumberScheme;
    private int startNumber = 1;

    public TextMasterBulletStyle() {
    }

    public TextMasterBulletStyle(int bulletBlipIndex) {
        this.bulletBlipIndex = bulletBlipIndex;
    }

    public TextMasterBulletStyle(int autoNumberScheme, int startNumber) {
        this.autoNumber = true;
        this.autoNumberScheme = autoNumberScheme;
        this.startNumber = startNumber;
    }

    /** The index of the picture bullet, or -1 when the level has none. */
    public final int getBulletBlipIndex() {
        return bulletBlipIndex;
    }

    public final boolean hasPictureBullet() {
        return bulletBlipIndex >= 0;
    }

    public final boolean isAutoNumber() {
        return autoNumber;
    }

    public final int getAutoNumberScheme() {
        return autoNumberScheme;
    }

    /** The first number of an automatic numbering, 1 by default. */
    public final int getStartNumber() {
        return startNumber;
    }
}
