/*
 * Applies ODF import properties (page, graphic and table cell) to a fill format. Each entry point
 * first rejects null arguments. It then chooses the fill type from the property's fill kind, or
 * for cells from which values are present, and hands picture, gradient and pattern details to
 * their helpers. Solid colors, including an optional percent alpha, go through applyColor.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.DrawingPageProperties;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.TableCellProperties;
import com.aspose.slides.ms.System.StringExtensions;

class FillFormatImporter {
    public static void applyPageFill(IFillFormat fillFormat,
            DrawingPageProperties pagePropertiesContent, OdpImportContext ctx) {
        if (fillFormat == null) {
            throw new ArgumentNullException("fillFormat");
        }
        if (pagePropertiesContent == null) {
            throw new ArgumentNullException("pagePropertiesContent");
        }
        // Fill kinds not listed here leave the fill unchanged.
        switch (pagePropertiesContent.getFillKind()) {
            case 2:
                applyColor(fillFormat, pagePropertiesContent.getSolidColor(), pagePropertiesContent.getColorAlpha());
                break;
            case 3:
                // A picture reference gives a picture fill, and a reference equal to the "none"
                // string gives fill type 0. Any other value changes nothing.
                if (OdpHelpers.hasValue(pagePropertiesContent.getPictureHref())) {
                    fillFormat.setFillType((byte) 4);
                    PictureFillHelper.applyPicture((PictureFillFormat) fillFormat.getPictureFillFormat(),
                            new PictureHrefSource(pagePropertiesContent), ctx);
                } else if (StringExtensions.isEqual(pagePropertiesContent.getPictureHref(), StringExtensions.NONE)) {
                    fillFormat.setFillType((byte) 0);
                }
                break;
            case 4:
                // Gradient fills are imported with rotate-with-shape switched off.
                fillFormat.setFillType((byte) 2);
                fillFormat.setRotateWithShape((byte)0);
                GradientFillImporter.applyGradient((GradientFormat) fillFormat.getGradientFormat(),
                        pagePropertiesContent.getSolidColor(), pagePropertiesContent.getGradientName(), ctx);
                break;
            default:
                break;
        }
    }

    public static void applyGraphicFill(IFillFormat fillFormat,
            GraphicProperties graphicProperties, OdpImportContext ctx) {
        if (fillFormat == null) {
            throw new ArgumentNullException("fillFormat");
        }
        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }
        // Kind 1 turns the fill off. Unlike the page import, an unknown kind throws
        // ArgumentOutOfRangeException.
        switch (graphicProperties.getFillKind()) {
            case 1:
                fillFormat.setFillType((byte) 0);
                break;
            case 0:
                // only an already solid fill takes the color here
                if (fillFormat.getFillType() != 1 || !OdpHelpers.hasValue(graphicProperties.getSolidColor())) {
                    break;
                }
            case 2:
                applyColor(fillFormat, graphicProperties.getSolidColor(), graphicProperties.getColorAlpha());
                break;
            case 3:
                fillFormat.setFillType((byte) 4);
                fillFormat.setRotateWithShape((byte)0);
                PictureFillHelper.applyPicture((PictureFillFormat) fillFormat.getPictureFillFormat(),
                        new PictureHrefSource(graphicProperties), ctx);
                break;
            case 5:
                fillFormat.setFillType((byte) 3);
                PatternFillImporter.applyPattern((PatternFormat) fillFormat.getPatternFormat(), graphicProperties, ctx);
                break;
            case 4:
                // A gradient is applied only when a fill color is present; otherwise the fill is
                // left as it was.
                if (OdpHelpers.hasValue(graphicProperties.getFillColor())) {
                    fillFormat.setFillType((byte) 2);
                    fillFormat.setRotateWithShape((byte) 0);
                    GradientFillImporter.applyGradient((GradientFormat) fillFormat.getGradientFormat(), graphicProperties.getFillColor(), graphicProperties.getGradientName(), ctx);
                }
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public static void applyTableCellFill(IFillFormat fillFormat,
            TableCellProperties tableCellPropertiesContent, OdpImportContext ctx) {
        if (fillFormat == null) {
            throw new ArgumentNullException("fillFormat");
        }
        if (tableCellPropertiesContent == null) {
            throw new ArgumentNullException("tableCellPropertiesContent");
        }
        // A fill color wins over a picture. A cell with neither keeps its existing fill.
        if (OdpHelpers.hasValue(tableCellPropertiesContent.getFillColor())) {
            applyColor(fillFormat, tableCellPropertiesContent.getFillColor(), null);
        } else if (tableCellPropertiesContent.getPictureData() != null
                && OdpHelpers.hasValue(tableCellPropertiesContent.getPictureData().getHref())) {
            fillFormat.setFillType((byte) 4);
            fillFormat.setRotateWithShape((byte)0);
            PictureFillHelper.applyPictureFromCell((PictureFillFormat) fillFormat.getPictureFillFormat(), tableCellPropertiesContent.getPictureData(), ctx);
        }
    }

    /**
     * Switches the fill to solid and sets the parsed color.
     */
    private static void applyColor(IFillFormat fillFormat, String color, String colorAlpha) {
        fillFormat.setFillType((byte) 1);
        ((ColorFormat) fillFormat.getSolidFillColor()).setColorFromValue(OdpHelpers.parseColor(color).toArgb());
        if (OdpHelpers.hasValue(colorAlpha)) {
            int alpha = OdpHelpers.parseInt(colorAlpha);
            // Only 0 to 99 adds a color transform of kind 5 with the value alpha / 100, so "50"
            // adds 0.5. The value 100 or any value out of range adds nothing.
            if (alpha < 100 && alpha >= 0) {
                fillFormat.getSolidFillColor().getColorTransform().add(5, alpha / 100.0f);
            }
        }
    }
}
