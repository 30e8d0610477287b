package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.BackgroundImageElement;
import com.aspose.slides.internal.odf.FillImageElement;

/**
 * Reads the picture of an ODF bitmap fill into a picture fill format: the image is taken from the
 * package (or from the linked file) at the fill image's link, and style:repeat decides whether
 * the picture is tiled or stretched. On export it writes a picture the same way back (writePicture).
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
     * Writes a picture fill as an ODF bitmap fill, the reverse of applyPicture: the picture is
     * stored in the package and named through a draw:fill-image; fill mode 1 stretches it, any
     * other mode tiles it. A fill without a picture leaves the area unfilled.
     */
    static void writePicture(IPictureFillFormatEffectiveData format, FillFormatContext target, OdpExportContext ctx)
    {
        if (format == null)
            throw new ArgumentNullException("format");

        if (target == null)
            throw new ArgumentNullException("target");

        IPPImage image = format.getPicture().getImage();
        if (image == null)
        {
            target.setFillKind(1);
            return;
        }

        writeImage(image, format.getPictureFillMode() == 1 ? "stretch" : "repeat", target, ctx);
    }

    /** Names the picture's draw:fill-image and how it covers the area (style:repeat) in the fill. */
    static void writeImage(IPPImage image, String repeat, FillFormatContext target, OdpExportContext ctx)
    {
        target.setPictureName(ctx.getFillImageName(image));
        target.setRepeat(repeat);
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
