/*
 * Holds the crop, stretch and tile settings of the one picture fill format given at construction.
 * Every setter and copyFrom bump a private counter, and getVersion adds that counter to the two
 * rectangles' own versions, so a change made through a setter or made to a rectangle in place
 * shows as a new sum. equals compares every setting but leaves out the owner and the version.
 */
package com.aspose.slides;

/**
 * The crop, stretch and tile settings of a picture fill. Both rectangles are fractions of the
 * image (left, top, right, bottom), the whole image (0, 0, 1, 1) by default. Tile offsets are in
 * points, tile scales are factors (1 by default); alignment and flip are -1 while not defined.
 */
final class PictureFillData
{
    private final IPictureFillFormat owner;
    /**
     * Both rectangles are final and handed out by their getters, so callers edit them in place;
     * such edits are seen only through the rectangles' own versions, not through this class's
     * counter.
     */
    private final Matrix2D cropRect = new Matrix2D();
    private final Matrix2D stretchRect = new Matrix2D();
    private double offsetX;
    private double offsetY;
    private double scaleX = 1;
    private double scaleY = 1;
    private byte alignment = -1;
    private int flip = -1;
    /**
     * Counts setter calls and copies and is never reset; it rises even when a setter writes the
     * value already held.
     */
    private long version;

    PictureFillData(IPictureFillFormat owner)
    {
        this.owner = owner;
    }

    /**
     * The picture fill these settings belong to.
     */
    final IPictureFillFormat getOwner()
    {
        return this.owner;
    }

    final Matrix2D getCropRect()
    {
        return this.cropRect;
    }

    final Matrix2D getStretchRect()
    {
        return this.stretchRect;
    }

    final double getOffsetX()
    {
        return this.offsetX;
    }

    final void setTileOffsetX(double value)
    {
        this.offsetX = value;
        this.version++;
    }

    final double getOffsetY()
    {
        return this.offsetY;
    }

    final void setTileOffsetY(double value)
    {
        this.offsetY = value;
        this.version++;
    }

    final double getScaleX()
    {
        return this.scaleX;
    }

    final void setTileScaleX(double value)
    {
        this.scaleX = value;
        this.version++;
    }

    final double getScaleY()
    {
        return this.scaleY;
    }

    final void setTileScaleY(double value)
    {
        this.scaleY = value;
        this.version++;
    }

    final byte getAlignment()
    {
        return this.alignment;
    }

    final void setTileAlignment(byte value)
    {
        this.alignment = value;
        this.version++;
    }

    final int getFlip()
    {
        return this.flip;
    }

    final void setTileFlip(int value)
    {
        this.flip = value;
        this.version++;
    }

    /**
     * Copies every setting from source.
     */
    final void copyFrom(PictureFillData source)
    {
        this.cropRect.assign(source.cropRect);
        this.stretchRect.assign(source.stretchRect);
        this.offsetX = source.offsetX;
        this.offsetY = source.offsetY;
        this.scaleX = source.scaleX;
        this.scaleY = source.scaleY;
        this.alignment = source.alignment;
        this.flip = source.flip;
        // One bump for the whole copy, however many fields actually differ.
        this.version++;
    }

    /**
     * Changes when a setting or either rectangle changes.
     */
    final long getVersion()
    {
        // A plain sum, for example 2 setter calls plus crop version 3 plus stretch version 0 gives
        // 5; only a change in the total matters to callers.
        return this.version + this.cropRect.getVersion() + this.stretchRect.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PictureFillData))
        {
            return false;
        }

        PictureFillData other = (PictureFillData)obj;
        // Owner and version are left out, so settings of two different fills compare equal when
        // their values match.
        return this.cropRect.equalsMatrix(other.cropRect) && this.stretchRect.equalsMatrix(other.stretchRect)
            && this.offsetX == other.offsetX && this.offsetY == other.offsetY
            && this.scaleX == other.scaleX && this.scaleY == other.scaleY
            && this.alignment == other.alignment && this.flip == other.flip;
    }

    @Override
    public int hashCode()
    {
        // The rectangles are not hashed, so settings that differ only in crop or stretch share a
        // hash; with the defaults -1 and -1 the start value is -1 * 31 + -1 = -32.
        int hash = this.alignment * 31 + this.flip;
        hash = hash * 31 + Double.valueOf(this.offsetX).hashCode();
        hash = hash * 31 + Double.valueOf(this.offsetY).hashCode();
        hash = hash * 31 + Double.valueOf(this.scaleX).hashCode();
        return hash * 31 + Double.valueOf(this.scaleY).hashCode();
    }
}
