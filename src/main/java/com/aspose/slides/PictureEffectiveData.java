package com.aspose.slides;

/**
 * Effective picture of a picture fill or bullet: the picture whose image and image effects are
 * used, or none.
 */
class PictureEffectiveData implements IPictureEffectiveData
{
    private ISlidesPicture source;

    PictureEffectiveData()
    {
    }

    /**
     * The picture whose image is used.
     */
    final ISlidesPicture getSource()
    {
        return this.source;
    }

    final void setSource(ISlidesPicture value)
    {
        this.source = value;
    }

    /**
     * The image of the picture, or null without one.
     */
    @Override
    public final IPPImage getImage()
    {
        return this.source == null ? null : this.source.getImage();
    }

    /**
     * The effects applied to the image, or null without a picture.
     */
    final IImageTransformOperationCollection getImageTransform()
    {
        return this.source == null ? null : this.source.getImageTransform();
    }

    final void copyFrom(PictureEffectiveData other)
    {
        this.source = other.source;
    }

    /**
     * The same as isSameAs.
     */
    final boolean equalsData(PictureEffectiveData other)
    {
        return isSameAs(other);
    }

    /**
     * Back to no picture.
     */
    final void inheritLocal()
    {
        this.source = null;
    }

    /**
     * The same picture (by reference) or both without one.
     */
    final boolean isSameAs(PictureEffectiveData other)
    {
        return other != null && this.source == other.source;
    }
}
