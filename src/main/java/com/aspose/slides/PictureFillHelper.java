package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.BackgroundImageElement;
import com.aspose.slides.internal.odf.FillImageElement;

/**
 * Reads the picture of an ODF bitmap fill into a picture fill format: the image is taken from the
 * package (or from the linked file) at the fill image's link, and style:repeat decides whether
 * the picture is tiled or stretched.
 */
class PictureFillHelper
{
    /**
     * A fill of a page or a graphic style: its draw:fill-image-name names a draw:fill-image of the
     * styles document, whose xlink:href is the link; a name not among the fill images is taken as
     * the link itself.
     */
    static void applyPicture(PictureFillFormat format, PictureHrefSource source, OdpImportContext ctx)
    {
        if (format == null)
            throw new ArgumentNullException("format");

        if (source == null)
            throw new ArgumentNullException("source");

        String href = source.getPictureHref();
        if (ctx.getStylesDocument().getFillImages().containsKey(href))
        {
            FillImageElement fillImage = ctx.getStylesDocument().getFillImages().get_Item(href);
            href = fillImage.getHref();
        }

        applyImage(format, href, source.getRepeat(), ctx);
    }

    /** The background image of a table cell (style:background-image), linked by its own href. */
    static void applyPictureFromCell(PictureFillFormat format, BackgroundImageElement pictureData, OdpImportContext ctx)
    {
        if (format == null)
            throw new ArgumentNullException("format");

        if (pictureData == null)
            throw new ArgumentNullException("pictureData");

        applyImage(format, pictureData.getHref(), pictureData.getRepeat(), ctx);
    }

    /**
     * ODF repeats a bitmap fill unless told otherwise, so only "stretch" and "no-repeat" (one
     * picture, which a picture fill can only give stretched) stretch it; fill mode 1 stretches,
     * 0 tiles.
     */
    private static void applyImage(PictureFillFormat format, String href, String repeat, OdpImportContext ctx)
    {
        IPPImage image = ctx.getDocument().loadImage(href);
        format.getPicture().setImage(image);
        format.setPictureFillMode("stretch".equals(repeat) || "no-repeat".equals(repeat) ? 1 : 0);
    }
}
