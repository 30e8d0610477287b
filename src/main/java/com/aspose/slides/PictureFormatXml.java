package com.aspose.slides;

import com.aspose.slides.internal.odf.Alpha;
import com.aspose.slides.internal.odf.Amount;
import com.aspose.slides.internal.odf.BlipElementData;
import com.aspose.slides.internal.odf.BlipFillProperties;
import com.aspose.slides.internal.odf.ColorChangeElementData;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.ColorReplaceEffectElement;
import com.aspose.slides.internal.odf.ColorThreshold;
import com.aspose.slides.internal.odf.DuotoneEffectData;
import com.aspose.slides.internal.odf.GroupTransform;
import com.aspose.slides.internal.odf.HslEffect;
import com.aspose.slides.internal.odf.HueEffect;
import com.aspose.slides.internal.odf.LuminanceEffect;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.RelativeRect;
import com.aspose.slides.internal.odf.StretchInfo;

/**
 * Writes and reads the picture part of a fill (a:blipFill): the image, by a relationship to its
 * image part, the dpi, the crop (srcRect) and the fill mode, a:stretch with its fill rectangle
 * (mode 1) or a:tile with the tile settings (mode 0). Crop and stretch offsets are in percent in
 * the format and in the rectangles alike; tile scales are percent in a:tile and factors in the
 * settings (1 = 100 percent, as the tile drawing takes them). rotWithShape is left to FillFormatXml.
 */
class PictureFormatXml
{
    public static void writePicture(IPictureFillFormat pictureFillFormat, BlipFillProperties blipFill, PptxSerializationContext context)
    {
        PictureFillFormat format = (PictureFillFormat) pictureFillFormat;

        if (format.getPicture() != null && format.getPicture().getImage() != null)
        {
            BlipElementData blip = blipFill.getBlipFactory().create();
            blip.setEmbed(context.getRelationships().addRelationship(context.getOrCreateImageHandle(format.getPicture().getImage())).getId());
        }

        if (format.getDpi() > 0)
            blipFill.setDpi(format.getDpi());

        if (format.getCropLeft() != 0 || format.getCropTop() != 0 || format.getCropRight() != 0 || format.getCropBottom() != 0)
        {
            RelativeRect srcRect = blipFill.getRectFactory().invoke();
            srcRect.setLeft(format.getCropLeft());
            srcRect.setTop(format.getCropTop());
            srcRect.setRight(format.getCropRight());
            srcRect.setBottom(format.getCropBottom());
        }

        switch (format.getPictureFillMode())
        {
            case 0:
                GroupTransform tile = (GroupTransform) blipFill.getFillModeFactory().invoke("tile").getValueAsParsableElement();
                PictureFillData tileSettings = format.getTileSettings();
                tile.setOffsetX(tileSettings.getOffsetX());
                tile.setOffsetY(tileSettings.getOffsetY());
                tile.setScaleX((float) tileSettings.getScaleX() * 100f);
                tile.setScaleY((float) tileSettings.getScaleY() * 100f);
                tile.setAlign(tileSettings.getAlignment());
                tile.setFlip(tileSettings.getFlip());
                break;
            case 1:
                StretchInfo stretch = (StretchInfo) blipFill.getFillModeFactory().invoke("stretch").getValueAsParsableElement();
                RelativeRect fillRect = stretch.getAddFillRectDelegate().invoke();
                fillRect.setLeft(format.getStretchOffsetLeft());
                fillRect.setTop(format.getStretchOffsetTop());
                fillRect.setRight(format.getStretchOffsetRight());
                fillRect.setBottom(format.getStretchOffsetBottom());
                break;
        }
    }

    public static void readPicture(IPictureFillFormat pictureFillFormat, BlipFillProperties blipFill, MathReadContext context)
    {
        PictureFillFormat format = (PictureFillFormat) pictureFillFormat;

        BlipElementData blip = blipFill.getBlip();
        if (blip != null && blip.getEmbed() != null && blip.getEmbed().length() > 0)
        {
            // an r:embed naming no relationship of the part has no image part, as a relationship
            // whose part is missing: getImage gives the empty image for it
            com.aspose.slides.internal.packaging.PackageRelationship image = context.getRelationships().getById(blip.getEmbed());
            format.getPicture().setImage(context.getImage(image == null ? null : image.getTargetPart()));
        }

        // The blip's effects become the picture's image transform, in the order written; the
        // alphaModFix amount is read in percent (amt="50000" gives 50), as are the lum brightness and
        // contrast, the biLevel and alphaBiLevel thresholds, the tint amount and the alphaRepl alpha. a:hsl gives its
        // saturation and luminance as changes in percent of the pixel's own (0 keeps them); the
        // HSL effect scales them by a percentage (100 keeps them), so 100 is added.
        if (blip != null)
        {
            ImageTransformOperationCollection imageTransform = (ImageTransformOperationCollection) format.getPicture().getImageTransform();
            for (NamedValue effect : blip.getEffects())
            {
                if ("alphaModFix".equals(effect.getName()))
                    imageTransform.add(new AlphaModulateFixed(((Amount) effect.getValue()).getAmount(), format));
                else if ("grayscl".equals(effect.getName()))
                    imageTransform.add(new GrayScale(format));
                else if ("lum".equals(effect.getName()))
                    imageTransform.add(new Luminance(((LuminanceEffect) effect.getValue()).getBrightness(), ((LuminanceEffect) effect.getValue()).getContrast(), format));
                else if ("biLevel".equals(effect.getName()))
                    imageTransform.add(new BiLevel(((ColorThreshold) effect.getValue()).getThresh(), format));
                else if ("alphaBiLevel".equals(effect.getName()))
                    imageTransform.add(new AlphaBiLevel(((ColorThreshold) effect.getValue()).getThresh(), format));
                else if ("clrChange".equals(effect.getName()))
                {
                    ColorChangeElementData change = (ColorChangeElementData) effect.getValue();
                    ColorFormat from = new ColorFormat(format);
                    ColorFormat to = new ColorFormat(format);
                    ColorConverter.readColorFormat(from, change.getClrFrom());
                    ColorConverter.readColorFormat(to, change.getClrTo());
                    imageTransform.add(new ColorChange(from, to, change.isUseAlpha(), format));
                }
                else if ("alphaRepl".equals(effect.getName()))
                    imageTransform.add(new AlphaReplace(((Alpha) effect.getValue()).getAlpha(), format));
                else if ("alphaInv".equals(effect.getName()))
                    imageTransform.add(new AlphaInverse(format));
                else if ("alphaCeiling".equals(effect.getName()))
                    imageTransform.add(new AlphaCeiling(format));
                else if ("alphaFloor".equals(effect.getName()))
                    imageTransform.add(new AlphaFloor(format));
                else if ("tint".equals(effect.getName()))
                    imageTransform.add(new Tint(((HueEffect) effect.getValue()).getHue(), ((HueEffect) effect.getValue()).getAmount(), format));
                else if ("hsl".equals(effect.getName()))
                    imageTransform.add(new HSL(((HslEffect) effect.getValue()).getHue(), 100f + ((HslEffect) effect.getValue()).getSaturation(), 100f + ((HslEffect) effect.getValue()).getLuminance(), format));
                else if ("clrRepl".equals(effect.getName()) && ((ColorReplaceEffectElement) effect.getValue()).getColor() != null)
                {
                    ColorReplace replace = new ColorReplace(format);
                    ColorConverter.readColorElement(replace.getColor(), ((ColorReplaceEffectElement) effect.getValue()).getColor());
                    imageTransform.add(replace);
                }
                else if ("duotone".equals(effect.getName()) && ((DuotoneEffectData) effect.getValue()).getColors().length == 2)
                {
                    ColorChoice[] colors = ((DuotoneEffectData) effect.getValue()).getColors();
                    ColorFormat color1 = new ColorFormat(format);
                    ColorFormat color2 = new ColorFormat(format);
                    ColorConverter.readColorElement(color1, colors[0]);
                    ColorConverter.readColorElement(color2, colors[1]);
                    imageTransform.add(new Duotone(color1, color2, format));
                }
            }
        }

        // Unset is 0xffffffff (-1 as an int): the format keeps its 96 then.
        if ((int) blipFill.getDpi() > 0)
            format.setDpi((int) blipFill.getDpi());

        RelativeRect srcRect = blipFill.getSrcRect();
        if (srcRect != null)
        {
            format.setCropLeft(srcRect.getLeft());
            format.setCropTop(srcRect.getTop());
            format.setCropRight(srcRect.getRight());
            format.setCropBottom(srcRect.getBottom());
        }

        NamedValue fillMode = blipFill.getFillMode();
        if (fillMode != null)
        {
            if ("tile".equals(fillMode.getName()))
            {
                format.setPictureFillMode(0);
                GroupTransform tile = (GroupTransform) fillMode.getValueAsParsableElement();
                PictureFillData tileSettings = format.getTileSettings();
                // An attribute a:tile leaves out stands at its "not set" marker (NaN, -1): take the
                // format's default then, tx = ty = 0, sx = sy = 100%, algn = tl (0), flip = none (0).
                tileSettings.setTileOffsetX(Double.isNaN(tile.getOffsetX()) ? 0 : tile.getOffsetX());
                tileSettings.setTileOffsetY(Double.isNaN(tile.getOffsetY()) ? 0 : tile.getOffsetY());
                tileSettings.setTileScaleX(Float.isNaN(tile.getScaleX()) ? 1f : tile.getScaleX() / 100f);
                tileSettings.setTileScaleY(Float.isNaN(tile.getScaleY()) ? 1f : tile.getScaleY() / 100f);
                tileSettings.setTileAlignment(tile.getAlign() == -1 ? 0 : tile.getAlign());
                tileSettings.setTileFlip(tile.getFlip() == -1 ? 0 : tile.getFlip());
            }
            else
            {
                format.setPictureFillMode(1);
                RelativeRect fillRect = ((StretchInfo) fillMode.getValueAsParsableElement()).getFillRect();
                if (fillRect != null)
                {
                    format.setStretchOffsetLeft(fillRect.getLeft());
                    format.setStretchOffsetTop(fillRect.getTop());
                    format.setStretchOffsetRight(fillRect.getRight());
                    format.setStretchOffsetBottom(fillRect.getBottom());
                }
            }
        }
    }
}
