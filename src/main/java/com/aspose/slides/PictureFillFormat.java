package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.images.NumberUtil;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The picture part of a fill: the picture, how it fills (0 tile, 1 stretch), the resolution it is
 * rendered at (96 dpi by default), and its crop, stretch and tile settings (PictureFillData).
 * Crop and stretch offsets are percentages of the image; the settings keep them as fractions of
 * the image's rectangle.
 *
 * The format keeps its values itself, so it is its own tracked reference; the tracker holds data
 * once a value has been set, which tells effective data that the picture is set locally.
 */
public class PictureFillFormat extends PVIObject implements IPictureFillFormat
{
    private int pictureFillMode;
    private int dpi = 96;
    private long changeCount;
    private Picture picture;
    private PictureFillData fillData;

    PictureFillFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the picture and the settings, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.picture = new Picture(this);
        this.fillData = new PictureFillData(this);
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    private void touch()
    {
        getTracker().markDirty();
        this.changeCount++;
    }

    final PictureFillData getFillData()
    {
        return this.fillData;
    }

    /**
     * The tile and stretch settings; the same object as getFillData.
     */
    final PictureFillData getTileSettings()
    {
        return this.fillData;
    }

    /**
     * The part of an image of the given size that the crop keeps.
     */
    final RectangleF computeFillRect(int imageWidth, int imageHeight)
    {
        return this.fillData.getCropRect().transform(new RectangleF(0, 0, imageWidth, imageHeight));
    }

    @Override
    public final ISlidesPicture getPicture()
    {
        return this.picture;
    }

    @Override
    public final int getPictureFillMode()
    {
        return this.pictureFillMode;
    }

    @Override
    public final void setPictureFillMode(int value)
    {
        this.pictureFillMode = value;
        touch();
    }

    @Override
    public final int getDpi()
    {
        return this.dpi;
    }

    /**
     * Kept within -1 to 1000000.
     */
    @Override
    public final void setDpi(int dpi)
    {
        this.dpi = NumberUtil.clampInt(dpi, -1, 1000000);
        touch();
    }

    @Override
    public final float getCropLeft()
    {
        return this.fillData.getCropRect().getLeft() * 100f;
    }

    @Override
    public final void setCropLeft(float value)
    {
        setLeftEdge(this.fillData.getCropRect(), value / 100f);
        touch();
    }

    @Override
    public final float getCropTop()
    {
        return this.fillData.getCropRect().getTop() * 100f;
    }

    @Override
    public final void setCropTop(float value)
    {
        setTopEdge(this.fillData.getCropRect(), value / 100f);
        touch();
    }

    /**
     * The right edge is kept from the left of the image, so 0.8 reads as 20 percent cropped.
     */
    @Override
    public final float getCropRight()
    {
        return (1 - this.fillData.getCropRect().getRight()) * 100f;
    }

    @Override
    public final void setCropRight(float value)
    {
        this.fillData.getCropRect().setRight(1 - value / 100f);
        touch();
    }

    @Override
    public final float getCropBottom()
    {
        return (1 - this.fillData.getCropRect().getBottom()) * 100f;
    }

    @Override
    public final void setCropBottom(float value)
    {
        this.fillData.getCropRect().setBottom(1 - value / 100f);
        touch();
    }

    @Override
    public final float getStretchOffsetLeft()
    {
        return this.fillData.getStretchRect().getLeft() * 100f;
    }

    @Override
    public final void setStretchOffsetLeft(float value)
    {
        setLeftEdge(this.fillData.getStretchRect(), value / 100f);
        touch();
    }

    @Override
    public final float getStretchOffsetTop()
    {
        return this.fillData.getStretchRect().getTop() * 100f;
    }

    @Override
    public final void setStretchOffsetTop(float value)
    {
        setTopEdge(this.fillData.getStretchRect(), value / 100f);
        touch();
    }

    @Override
    public final float getStretchOffsetRight()
    {
        return (1 - this.fillData.getStretchRect().getRight()) * 100f;
    }

    @Override
    public final void setStretchOffsetRight(float value)
    {
        this.fillData.getStretchRect().setRight(1 - value / 100f);
        touch();
    }

    @Override
    public final float getStretchOffsetBottom()
    {
        return (1 - this.fillData.getStretchRect().getBottom()) * 100f;
    }

    @Override
    public final void setStretchOffsetBottom(float value)
    {
        this.fillData.getStretchRect().setBottom(1 - value / 100f);
        touch();
    }

    /**
     * Moves the left edge and keeps the right edge where it is.
     */
    private static void setLeftEdge(Matrix2D rect, float left)
    {
        float right = rect.getRight();
        rect.setScaleX(left);
        rect.setRight(right);
    }

    /**
     * Moves the top edge and keeps the bottom edge where it is.
     */
    private static void setTopEdge(Matrix2D rect, float top)
    {
        float bottom = rect.getBottom();
        rect.setShearY(top);
        rect.setBottom(bottom);
    }

    /**
     * Copies the picture, mode and resolution from source; the crop, stretch and tile settings
     * only from the two picture fill classes that have them.
     */
    final void copyFrom(IPictureFillFormat source)
    {
        if (TypeChecker.isInstance(source, PictureFillFormat.class))
        {
            this.fillData.copyFrom(((PictureFillFormat)source).getFillData());
        }
        else if (TypeChecker.isInstance(source, PictureFillFormatImpl.class))
        {
            this.fillData.copyFrom(((PictureFillFormatImpl)source).getFormatData());
        }

        this.picture.copyFrom(source.getPicture());
        this.pictureFillMode = source.getPictureFillMode();
        this.dpi = source.getDpi();
        touch();
    }

    /**
     * Changes when a value, the picture or the settings change.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.picture.getVersion() + this.fillData.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        return obj instanceof IPictureFillFormat && PictureFillFormatComparer.INSTANCE.equals(this, (IPictureFillFormat)obj);
    }

    @Override
    public int hashCode()
    {
        return PictureFillFormatComparer.INSTANCE.getHashCode(this);
    }
}
