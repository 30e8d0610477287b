package com.aspose.slides;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.imaging.RenderedImage;
import com.aspose.slides.internal.runtime.Operators;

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

    /**
     * The image of the picture drawn into the given size (already cropped and at the render's
     * dpi). The layout places the fill on the page and does not change the image drawn.
     */
    final RenderedImage renderImage(AffineMatrix layout, SizeF size, FormatContext context)
    {
        return applyImageTransform(renderImage(getImage(), size), getImageTransform());
    }

    /**
     * The rendered image with the picture's effects applied to its pixels in order, each through
     * its effective data, as a new image (the rendered one is disposed); without effects the
     * rendered image as it is.
     */
    static RenderedImage applyImageTransform(RenderedImage rendered, IImageTransformOperationCollection operations)
    {
        if (ImageTransformUtils.isEmpty(operations))
        {
            return rendered;
        }

        ImageSource image = rendered.getImage();
        Bitmap2 bitmap = Operators.as(image, Bitmap2.class);
        Bitmap2 converted = bitmap == null ? new Bitmap2(image) : null;
        ImageData pixels = ImageData.fromBitmap(bitmap == null ? converted : bitmap);
        for (int i = 0; i < operations.size(); i++)
        {
            EffectEffectiveData effect = (EffectEffectiveData)((IEffectSource)operations.get_Item(i)).getEffective();
            // A colour change, duotone or colour replacement holds colours that are resolved before
            // use; with no slide here, its direct colours (a:clrFrom, a:clrTo, the duotone pair,
            // a:clrRepl's colour) are taken as they are.
            if (effect instanceof ColorChangeEffectiveData || effect instanceof DuotoneEffectiveData
                    || effect instanceof ColorReplaceEffectiveData)
            {
                effect.resolveStyledColors(null, ColorKey.EMPTY);
            }
            pixels = effect.apply(pixels);
        }

        image.dispose();
        RenderedImage result = new RenderedImage(pixels.toBitmap(), null, true);
        if (converted != null)
        {
            converted.dispose();
        }
        return result;
    }

    /**
     * A metafile's data drawn into the size, rounded up to whole pixels; a raster image as it is
     * (ShapeBuilder maps its bounds onto the shape; ImageUtils.resizeImage plays metafiles only and
     * threw for PNG and JPEG data, so pictures were left out). A new image the shape may dispose of.
     */
    static RenderedImage renderImage(IPPImage image, SizeF size)
    {
        byte[] data = ((PPImage)image).getBinaryData();
        if (ImageUtils.isEmf(data) || ImageUtils.isWmf(data))
        {
            data = ImageUtils.resizeImage(data, size.copy(), null);
        }
        return new RenderedImage(ImageSource.load(data), null, true);
    }
}
