package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DrawingPageProperties;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ImageData;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.ms.System.FloatingPointChecks;

/**
 * Applies the properties of one resolved ODP style (its graphic, drawing page, paragraph and text
 * properties) to the formats of a shape, a slide background, a paragraph or a portion. StyleApplier
 * walks the style's parent chain and calls these once a style; a style without the properties a
 * format takes leaves that format unchanged, as does an attribute the style does not give.
 */
class StylePropertiesApplier
{
    /** Colour transform 5, the alpha of a colour, as the fill importer adds it. */
    private static final int ALPHA_TRANSFORM = 5;

    /**
     * A picture frame takes the line and the shadow of its style; the picture itself came with
     * the frame's image element, so the image data is not read again here.
     */
    static void applyPictureFrameStyle(PictureFrame pictureFrame, ImageData imageData, StyleElement style, OdpContext context)
    {
        if (pictureFrame == null)
            throw new ArgumentNullException("pictureFrame");

        if (style == null)
            throw new ArgumentNullException("style");

        applyLineFormat(pictureFrame.getLineFormat(), style, context);
        applyEffectFormat(pictureFrame.getEffectFormat(), style, context);
    }

    /** The line and the fill of a shape, both from the style's graphic properties. */
    static void applyLineAndFillFormat(ILineFormat lineFormat, IFillFormat fillFormat, StyleElement style, OdpContext context)
    {
        applyLineFormat(lineFormat, style, context);
        applyFillFormat(fillFormat, style, context);
    }

    /**
     * draw:stroke gives the kind of line (1 none, 2 dash, 3 solid), svg:stroke-color,
     * svg:stroke-width and svg:stroke-opacity its colour, width and opacity, and
     * draw:stroke-linejoin and svg:stroke-linecap its joins and caps. A dashed line takes dash
     * style 2 (dash), as a dashed border does (BorderImporter).
     */
    static void applyLineFormat(ILineFormat lineFormat, StyleElement style, OdpContext context)
    {
        GraphicProperties properties = findGraphicProperties(style);
        if (lineFormat == null || properties == null)
            return;

        LineFormat format = (LineFormat) lineFormat;
        switch (properties.getStrokeKind())
        {
            case 1:
                format.getFillFormat().setFillType(FillType.NoFill);
                break;
            case 2:
                format.getFillFormat().setFillType(FillType.Solid);
                format.setDashStyle((byte) 2);
                break;
            case 3:
                format.getFillFormat().setFillType(FillType.Solid);
                format.setDashStyle((byte) 0);
                break;
            default:
                break;
        }

        if (OdpHelpers.hasValue(properties.getStrokeColor()))
        {
            ColorFormat color = (ColorFormat) format.getFillFormat().getSolidFillColor();
            color.setColorFromValue(OdpHelpers.parseColor(properties.getStrokeColor()).toArgb());
            applyOpacity(color, properties.getStrokeOpacity());
        }

        double width = OdpHelpers.parseLength(properties.getStrokeWidth());
        if (!FloatingPointChecks.isNaN(width))
        {
            format.setWidth(width);
        }

        // Join codes: 0 round, 1 bevel, 2 miter; cap codes: 0 round, 1 square, 2 flat.
        String join = properties.getStrokeLineJoin();
        if ("round".equals(join))
            format.setJoinStyle((byte) 0);
        else if ("bevel".equals(join))
            format.setJoinStyle((byte) 1);
        else if ("miter".equals(join) || "middle".equals(join))
            format.setJoinStyle((byte) 2);

        String cap = properties.getStrokeLineCap();
        if ("round".equals(cap))
            format.setCapStyle((byte) 0);
        else if ("square".equals(cap))
            format.setCapStyle((byte) 1);
        else if ("butt".equals(cap))
            format.setCapStyle((byte) 2);
    }

    /**
     * A graphic style fills a shape (FillFormatImporter.applyGraphicFill); a drawing page style
     * fills a slide background (FillFormatImporter.applyPageFill).
     */
    static void applyFillFormat(IFillFormat fillFormat, StyleElement style, OdpContext context)
    {
        if (fillFormat == null || style == null)
            return;

        GraphicProperties graphicProperties = findGraphicProperties(style);
        if (graphicProperties != null)
        {
            FillFormatImporter.applyGraphicFill(fillFormat, graphicProperties, (OdpImportContext) context);
            return;
        }

        DrawingPageProperties pageProperties = (DrawingPageProperties) OdpHelpers.findProperties(
                DrawingPageProperties.class, "drawing-page-properties", style.getStyleProperties());
        if (pageProperties != null)
        {
            FillFormatImporter.applyPageFill(fillFormat, pageProperties, (OdpImportContext) context);
        }
    }

    /**
     * draw:shadow 1 (visible) gives an outer shadow of draw:shadow-color, its offsets
     * (draw:shadow-offset-x, -y) giving distance and direction (0 to the right, 90 downwards, as
     * the ODP writer reads them back) and draw:shadow-opacity its alpha; 2 (hidden) removes it.
     */
    static void applyEffectFormat(IEffectFormat effectFormat, StyleElement style, OdpContext context)
    {
        GraphicProperties properties = findGraphicProperties(style);
        if (effectFormat == null || properties == null)
            return;

        EffectFormat format = (EffectFormat) effectFormat;
        switch (properties.getShadowMode())
        {
            case 1:
                format.enableOuterShadowEffect();
                break;
            case 2:
                format.disableOuterShadowEffect();
                return;
            default:
                break;
        }

        OuterShadow shadow = (OuterShadow) format.getOuterShadowEffect();
        if (shadow == null)
            return;

        double dx = OdpHelpers.toPoints(properties.getShadowOffsetX());
        double dy = OdpHelpers.toPoints(properties.getShadowOffsetY());
        if (OdpHelpers.hasValue(properties.getShadowOffsetX()) || OdpHelpers.hasValue(properties.getShadowOffsetY()))
        {
            shadow.setDistance(Math.sqrt(dx * dx + dy * dy));
            double direction = Math.toDegrees(Math.atan2(dy, dx));
            shadow.setDirection((float) (direction < 0 ? direction + 360.0 : direction));
        }

        if (OdpHelpers.hasValue(properties.getShadowColor()))
        {
            ColorFormat color = (ColorFormat) shadow.getShadowColor();
            color.setColorFromValue(OdpHelpers.parseColor(properties.getShadowColor()).toArgb());
            applyOpacity(color, properties.getShadowOpacity());
        }
    }

    /** The text properties of the style, applied to a portion. */
    static void applyPortionFormat(PortionFormat portionFormat, StyleElement style, OdpContext context)
    {
        if (portionFormat == null || style == null)
            return;

        TextProperties properties = (TextProperties) OdpHelpers.findProperties(TextProperties.class, "text-properties",
                style.getStyleProperties());
        if (properties != null)
        {
            applyTextProperties(portionFormat, properties);
        }
    }

    /**
     * The paragraph properties go to the paragraph (OdpFormatApplier.applyParagraphProperties)
     * and its text properties to the paragraph's default portion format; for a text frame the
     * paragraph paddings and vertical alignment and the graphic properties' text area give the
     * frame's margins and anchoring. Either format may be null.
     */
    static void applyParagraphAndTextFrameFormat(ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat,
            StyleElement style, OdpContext context)
    {
        if (style == null)
            return;

        ParagraphProperties paragraphProperties = (ParagraphProperties) OdpHelpers.findProperties(
                ParagraphProperties.class, "paragraph-properties", style.getStyleProperties());
        TextProperties textProperties = (TextProperties) OdpHelpers.findProperties(TextProperties.class,
                "text-properties", style.getStyleProperties());
        GraphicProperties graphicProperties = findGraphicProperties(style);

        if (paragraphFormat != null)
        {
            if (paragraphProperties != null)
            {
                OdpFormatApplier.applyParagraphProperties(paragraphFormat, paragraphProperties, context);
            }

            if (textProperties != null)
            {
                applyTextProperties(paragraphFormat, textProperties, context);
            }
        }

        if (textFrameFormat != null)
        {
            if (paragraphProperties != null)
            {
                OdpFormatApplier.applyParagraphPropertiesToFrame(textFrameFormat, paragraphProperties, context);
            }

            if (graphicProperties != null)
            {
                OdpFormatApplier.applyTextFrameProperties(textFrameFormat, graphicProperties, context);
            }
        }
    }

    /** Text properties given to a paragraph go to its default portion format. */
    static void applyTextProperties(IParagraphFormat paragraphFormat, TextProperties textProperties, OdpContext context)
    {
        if (paragraphFormat == null)
            throw new ArgumentNullException("paragraphFormat");

        if (textProperties == null)
            throw new ArgumentNullException("textProperties");

        applyTextProperties((BasePortionFormat) paragraphFormat.getDefaultPortionFormat(), textProperties);
    }

    /**
     * fo:font-size (a length, or a percentage of the size the format has), style:font-name,
     * fo:color, fo:font-weight (bold and the weights from 600 bold), fo:font-style (italic and
     * oblique are italic), the underline and line-through styles (1 none, any line single) and
     * style:text-position ("super" 33 percent up, "sub" 33 percent down, or its percentage).
     */
    private static void applyTextProperties(BasePortionFormat format, TextProperties properties)
    {
        String fontSize = properties.getFontSize();
        if (OdpHelpers.isPercent(fontSize))
        {
            float percent = OdpHelpers.parsePercent(fontSize);
            if (!Float.isNaN(percent) && !Float.isNaN(format.getFontHeight()))
            {
                format.setFontHeight(format.getFontHeight() * percent / 100f);
            }
        }
        else
        {
            double points = OdpHelpers.parseLength(fontSize);
            if (!Double.isNaN(points))
            {
                format.setFontHeight((float) points);
            }
        }

        if (OdpHelpers.hasValue(properties.getFontName()))
        {
            format.setLatinFont(new FontData(properties.getFontName()));
        }

        if (OdpHelpers.hasValue(properties.getColor()))
        {
            format.getFillFormat().setFillType(FillType.Solid);
            ((ColorFormat) format.getFillFormat().getSolidFillColor())
                    .setColorFromValue(OdpHelpers.parseColor(properties.getColor()).toArgb());
        }

        // Weights: 1 normal, 2 bold, 3 to 11 the weights 100 to 900 (8 is 600).
        int weight = properties.getFontWeight();
        if (weight != 0)
        {
            format.setFontBold(weight == 2 || weight >= 8 ? NullableBool.True : NullableBool.False);
        }

        // Styles: 1 normal, 2 italic, 3 oblique.
        int fontStyle = properties.getFontStyle();
        if (fontStyle != 0)
        {
            format.setFontItalic(fontStyle == 1 ? NullableBool.False : NullableBool.True);
        }

        // Underline 2 is the single line, as the chart renderer sets it.
        int underline = properties.getTextUnderlineStyle();
        if (underline != 0)
        {
            format.setFontUnderline(underline == 1 ? TextUnderlineType.None : (byte) 2);
        }

        int lineThrough = properties.getTextLineThroughStyle();
        if (lineThrough != 0)
        {
            format.setStrikethroughType(lineThrough == 1 ? TextStrikethroughType.None : (byte) 1);
        }

        String position = properties.getTextPosition();
        if (OdpHelpers.hasContent(position))
        {
            String first = position.trim().split("\\s+")[0];
            if ("super".equals(first))
            {
                format.setEscapement(33f);
            }
            else if ("sub".equals(first))
            {
                format.setEscapement(-33f);
            }
            else
            {
                float percent = OdpHelpers.parsePercent(first);
                if (!Float.isNaN(percent))
                {
                    format.setEscapement(percent);
                }
            }
        }
    }

    private static GraphicProperties findGraphicProperties(StyleElement style)
    {
        return style == null ? null : (GraphicProperties) OdpHelpers.findProperties(GraphicProperties.class,
                "graphic-properties", style.getStyleProperties());
    }

    /** An opacity below 100 percent ("40%") adds an alpha transform of that fraction (0.4). */
    private static void applyOpacity(ColorFormat color, String opacity)
    {
        if (!OdpHelpers.hasValue(opacity))
            return;

        int alpha = OdpHelpers.parseInt(opacity);
        if (alpha < 100 && alpha >= 0)
        {
            color.getColorTransform().add(ALPHA_TRANSFORM, alpha / 100.0f);
        }
    }
}
