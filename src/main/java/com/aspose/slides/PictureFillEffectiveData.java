/*
 * Keeps a picture fill's effective values: the picture, mode, dpi, both rectangles and the tile
 * settings. loadFormat (reached through onLocalDataSet) reads them from a PictureFillFormat,
 * copyFrom (reached through setEffective) takes them from another instance, and inheritLocal puts
 * back the defaults the fields start with. isSameAs, used by isEffectiveEqual, compares every
 * value, the picture by reference, and never the owner.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;

/**
 * Effective picture fill: the picture, the fill mode (0 tile, 1 stretch), the resolution and the
 * crop, stretch and tile settings. Crop and stretch rectangles are fractions of the image (left,
 * top, right, bottom); the crop offsets read as percentages.
 */
final class PictureFillEffectiveData extends BaseEffectiveData implements IPictureFillFormatEffectiveData
{
    /**
     * Never replaced; only its source changes, so getPicture and getPictureData always return this
     * same object.
     */
    private final PictureEffectiveData picture = new PictureEffectiveData();
    private final Matrix2D cropRect = new Matrix2D();
    private final Matrix2D stretchRect = new Matrix2D();
    private int pictureFillMode;
    private int dpi = 96;
    private double tileOffsetX;
    private double tileOffsetY;
    /**
     * Float here while PictureFillData keeps doubles; loadFormat narrows the value, and
     * comparisons work on the narrowed floats.
     */
    private float tileScaleX = 1;
    private float tileScaleY = 1;
    private byte tileAlignment = -1;
    private int tileFlip = -1;
    /**
     * Set once; neither copied by copyFrom nor compared by isSameAs.
     */
    private final Object owner;

    /**
     * owner is the fill effective data this picture belongs to.
     */
    PictureFillEffectiveData(Object owner)
    {
        this.owner = owner;
    }

    /**
     * The fill effective data this picture belongs to.
     */
    final Object getOwner()
    {
        return this.owner;
    }

    /**
     * Takes every setting of a picture fill format.
     */
    void loadFormat(PictureFillFormat format)
    {
        // A null format leaves every current value in place rather than resetting to defaults.
        if (format == null)
        {
            return;
        }

        // The format's Picture object is taken by reference, so later changes to that picture's
        // image show through getImage.
        this.picture.setSource(format.getPicture());
        this.pictureFillMode = format.getPictureFillMode();
        this.dpi = format.getDpi();
        PictureFillData data = format.getFillData();
        // Values go into this object's own matrices, so the effective data and the format never
        // share a rectangle object.
        this.cropRect.assign(data.getCropRect());
        this.stretchRect.assign(data.getStretchRect());
        this.tileOffsetX = data.getOffsetX();
        this.tileOffsetY = data.getOffsetY();
        this.tileScaleX = (float)data.getScaleX();
        this.tileScaleY = (float)data.getScaleY();
        this.tileAlignment = data.getAlignment();
        this.tileFlip = data.getFlip();
    }

    @Override
    void onLocalDataSet(Object format)
    {
        // The cast throws for any other format type; a null passes the cast and loadFormat then
        // returns with nothing changed.
        loadFormat((PictureFillFormat)format);
    }

    void copyFrom(PictureFillEffectiveData other)
    {
        // A null source leaves every current value in place.
        if (other == null)
        {
            return;
        }

        // Shares the other instance's picture reference rather than copying the picture.
        this.picture.copyFrom(other.picture);
        this.pictureFillMode = other.pictureFillMode;
        this.dpi = other.dpi;
        this.cropRect.assign(other.cropRect);
        this.stretchRect.assign(other.stretchRect);
        this.tileOffsetX = other.tileOffsetX;
        this.tileOffsetY = other.tileOffsetY;
        this.tileScaleX = other.tileScaleX;
        this.tileScaleY = other.tileScaleY;
        this.tileAlignment = other.tileAlignment;
        this.tileFlip = other.tileFlip;
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFrom((PictureFillEffectiveData)other);
    }

    boolean isSameAs(PictureFillEffectiveData other)
    {
        // Two distinct picture objects holding the same image still count as different, because
        // PictureEffectiveData.isSameAs compares by reference.
        return other != null && this.picture.isSameAs(other.picture) && this.pictureFillMode == other.pictureFillMode
            && this.dpi == other.dpi && this.cropRect.equalsMatrix(other.cropRect)
            && this.stretchRect.equalsMatrix(other.stretchRect) && this.tileOffsetX == other.tileOffsetX
            && this.tileOffsetY == other.tileOffsetY && this.tileScaleX == other.tileScaleX
            && this.tileScaleY == other.tileScaleY && this.tileAlignment == other.tileAlignment
            && this.tileFlip == other.tileFlip;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        // The cast throws when other is a different kind of effective data.
        return isSameAs((PictureFillEffectiveData)other);
    }

    @Override
    public final IPictureEffectiveData getPicture()
    {
        return this.picture;
    }

    /**
     * The effective picture itself, for callers that copy it.
     */
    final PictureEffectiveData getPictureData()
    {
        return this.picture;
    }

    @Override
    public final int getPictureFillMode()
    {
        return this.pictureFillMode;
    }

    @Override
    public final int getDpi()
    {
        return this.dpi;
    }

    final Matrix2D getCropRect()
    {
        return this.cropRect;
    }

    final Matrix2D getStretchRect()
    {
        return this.stretchRect;
    }

    final float getCropLeft()
    {
        // Fractions read as percentages: a stored left of 0.1 gives 10.
        return this.cropRect.getLeft() * 100f;
    }

    final float getCropTop()
    {
        return this.cropRect.getTop() * 100f;
    }

    final float getCropRight()
    {
        // The right edge is measured from the image's left, so a stored 0.8 gives (1 - 0.8) * 100
        // = 20 percent cropped.
        return (1 - this.cropRect.getRight()) * 100f;
    }

    final float getCropBottom()
    {
        return (1 - this.cropRect.getBottom()) * 100f;
    }

    /**
     * The part of an image of the given size that the crop keeps.
     */
    final RectangleF computeFillRect(int imageWidth, int imageHeight)
    {
        // Maps the whole image's rectangle through the crop matrix, the same way
        // PictureFillFormat.computeFillRect does.
        return this.cropRect.transform(new RectangleF(0, 0, imageWidth, imageHeight));
    }

    final double getTileOffsetX()
    {
        return this.tileOffsetX;
    }

    /**
     * Returns the same field as getTileOffsetX; each Value getter below mirrors its plain getter.
     */
    final double getTileOffsetXValue()
    {
        return this.tileOffsetX;
    }

    final double getTileOffsetY()
    {
        return this.tileOffsetY;
    }

    final double getTileOffsetYValue()
    {
        return this.tileOffsetY;
    }

    final float getTileScaleX()
    {
        return this.tileScaleX;
    }

    final float getTileScaleXValue()
    {
        return this.tileScaleX;
    }

    final float getTileScaleY()
    {
        return this.tileScaleY;
    }

    final float getTileScaleYValue()
    {
        return this.tileScaleY;
    }

    final byte getTileAlignment()
    {
        return this.tileAlignment;
    }

    final byte getTileAlignmentValue()
    {
        return this.tileAlignment;
    }

    final int getTileFlip()
    {
        return this.tileFlip;
    }

    final int getTileFlipValue()
    {
        return this.tileFlip;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // No fonts.
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // The picture's colours are its own.
    }

    /**
     * Back to no picture and the default settings.
     */
    @Override
    void inheritLocal()
    {
        // The values match the field initialisers, so a reset instance compares equal to a new one
        // with the same owner; the owner is kept.
        this.picture.setSource(null);
        this.pictureFillMode = 0;
        this.dpi = 96;
        this.cropRect.reset();
        this.stretchRect.reset();
        this.tileOffsetX = 0;
        this.tileOffsetY = 0;
        this.tileScaleX = 1;
        this.tileScaleY = 1;
        this.tileAlignment = -1;
        this.tileFlip = -1;
    }
}
