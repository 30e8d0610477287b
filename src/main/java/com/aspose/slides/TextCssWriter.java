/*
 * Builds inline CSS declaration strings for showing slide text as HTML, with static methods for
 * the text frame, paragraph, portion and bullet levels. Each method writes its declarations with
 * StringOps.formatText and joins the pieces with single spaces. The bullet, margin and size
 * methods read the first portion of the Paragraph held by the TemplateContext, so that object must
 * be a Paragraph with at least one portion. Fills come from FillCssBuilder: a solid background
 * becomes a text colour, and any other fill is clipped to the glyphs. Frame padding and paragraph
 * offsets use laid-out paragraph boxes from paragraphBounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextCssWriter {
    /**
     * Value 0 maps to top and 2 to bottom. Value 1 and every other value fall through to middle.
     */
    public static String verticalAlignCss(byte verticalAlign) {
        switch (verticalAlign) {
            case 0:
                return "vertical-align: top;";
            case 2:
                return "vertical-align: bottom;";
            case 1:
            default:
                return "vertical-align: middle;";
        }
    }

    /**
     * Alignment 2 gives right, and 1, 3, 4 and 5 give center. 0 and every other value fall through
     * the switch to left.
     */
    public static String textAlignCss(int alignment) {
        switch (alignment) {
            case 1:
            case 3:
            case 4:
            case 5:
                return "text-align: center;";
            case 2:
                return "text-align: right;";
            default:
                break;
        }

        return "text-align: left;";
    }

    /**
     * Space-within values of 100 and 90 emit no declaration. Any other value is written as a
     * unitless line-height equal to getSpaceWithin divided by 100.
     */
    public static String lineHeightCss(IParagraphFormatEffectiveData paragraphFormat) {
        if (paragraphFormat.getSpaceWithin() == 100
                || paragraphFormat.getSpaceWithin() == 90)
            return "";

        return com.aspose.slides.ms.System.StringOps.formatText("line-height: {0};", paragraphFormat.getSpaceWithin() / 100);
    }

    /**
     * Joins five pieces: bold and italic from the first portion, the bullet colour, a text shadow,
     * a font size scaled by the bullet's height percentage, and a font family. Only bullet types 1
     * and 2 get a colour; other types leave that piece empty. Example: a bullet height of 75 with
     * a 20px first-portion font gives font-size 15px.
     */
    public static <T> String bulletCss(
        IParagraphFormatEffectiveData paragraphFormat,
        ITextFrameFormatEffectiveData textFrameFormat,
        boolean useBulletDefaults,
        TemplateContext<T> context) {
        Paragraph paragraph = com.aspose.slides.internal.langsupport.CastHelper.asType(context.getObject(), Paragraph.class);
        String stFontCss = fontStyleCss(paragraph.getPortions().get_Item(0).getPortionFormat().getEffective());
        String bulletTextCss = "";
        switch (paragraphFormat.getBullet().getType()) {
            case 1:
            case 2:
                // A hard bullet colour uses the bullet's own solid fill. Otherwise the colour
                // follows the first portion's fill.
                if (paragraphFormat.getBullet().isBulletHardColor()) {
                    bulletTextCss = com.aspose.slides.ms.System.StringOps.formatText(
                        "color: {0};",
                        CssColorFormatter.toRgbaString(ArgbColor.fromArgb(paragraphFormat.getBullet().getFillFormat().getSolidFillColor())));
                } else {
                    String bulletFill = FillCssBuilder.toCssBackground(paragraph
                        .getPortions().get_Item(0).getPortionFormat().getEffective()
                        .getFillFormat(), context);

                    // A solid fill arrives as a background-color declaration and is renamed to
                    // color. Any other fill stays a background and shows through the glyphs,
                    // because it is clipped to the text under a transparent text fill.
                    if (com.aspose.slides.ms.System.StringOps.startsWithText(bulletFill, "background-color: "))
                        bulletTextCss = com.aspose.slides.ms.System.StringOps.replaceText(bulletFill, "background-color: ", "color: ");
                    else
                        bulletTextCss = com.aspose.slides.ms.System.StringOps.concatText(bulletFill, " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
                }

                break;
        }

        IFontData bulletFont = paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getLatinFont();
        // The first portion's Latin font is the default. The bullet's own font replaces it only
        // when the font is marked hard and the bullet type is not 2.
        if (paragraphFormat.getBullet().isBulletHardFont() && paragraphFormat.getBullet().getType() != 2)
            bulletFont = paragraphFormat.getBullet().getFont();

        // Vertical types 1 and 2 flip the shadow offsets, and useBulletDefaults then halves them.
        // Example: type 1 with defaults gives a factor of -0.5.
        float bulletIndentSign = textFrameFormat.getTextVerticalType() == 1
            || textFrameFormat.getTextVerticalType() == 2
            ? -1 : 1;
        bulletIndentSign *= !useBulletDefaults ? 1 : 0.5f;

        String shadow;
        if (paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect() != null) {
            // Each offset is the shadow distance times the sign factor, projected on the shadow
            // direction after it is converted from degrees to radians. Example: a direction of 90
            // becomes PI/2 before the cosine and sine are taken.
            double shadowX = (paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect().getDistance()
                * bulletIndentSign
                * com.aspose.slides.ms.System.RoundingMath.cos(
                paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect().getDirection()
                    * (Math.PI / 180)));
            double shadowY = (bulletIndentSign
                * paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect().getDistance()
                * com.aspose.slides.ms.System.RoundingMath.sin(
                paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect().getDirection()
                    * (Math.PI / 180)));

            shadow = com.aspose.slides.ms.System.StringOps.formatText(
                "text-shadow: {0}px {1}px {2}px {3};",
                shadowX,
                shadowY,
                paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect().getBlurRadius(),
                CssColorFormatter.toRgbaString(ArgbColor.fromArgb(paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect().getShadowColor())));
        } else
            shadow = "";

        return com.aspose.slides.ms.System.StringOps.joinText(" ", new String[] {
            stFontCss,
            bulletTextCss,
            shadow,
            com.aspose.slides.ms.System.StringOps.formatText(
                "font-size: {0}px;",
                paragraphFormat.getBullet().getHeight() * paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight()
                    / 100),
            com.aspose.slides.ms.System.StringOps.formatText("font-family: {0};", bulletFont)
        });
    }

    /**
     * Text alignment comes first, then line height; the line-height piece may be empty.
     */
    public static <T> String paragraphCss(
        IParagraphFormatEffectiveData effectivePareagraphFormat,
        TemplateContext<T> context) {
        return com.aspose.slides.ms.System.StringOps.joinText(
            " ",
            new String[]{
                textAlignCss(effectivePareagraphFormat.getAlignment()),
                lineHeightCss(effectivePareagraphFormat)
            });
    }

    /**
     * Each flag that is off adds an empty string instead of a declaration.
     */
    private static String fontStyleCss(IPortionFormatEffectiveData portionFormat) {
        return com.aspose.slides.ms.System.StringOps.joinText(
            " ",
            new String[] {
                !portionFormat.getFontBold() ? "" : "font-weight: bold;",
                !portionFormat.getFontItalic() ? "" : "font-style: italic;"
            });
    }

    /**
     * Builds all declarations for one portion: font style, family and size, text colour or clipped
     * fill, baseline shift, line decoration, shadow, outline stroke, letter spacing and capitals.
     * Every piece comes from the effective portion format. The frame's vertical type and
     * useDefaultRenderingColors only scale the shadow.
     */
    public static <T> String portionCss(
        IPortionFormatEffectiveData portionFormat,
        ITextFrameFormatEffectiveData textFrameFormat,
        boolean useDefaultRenderingColors,
        TemplateContext<T> context) {
        float fontHeight = portionFormat.getFontHeight();
        String portionFill = FillCssBuilder.toCssBackground(portionFormat.getFillFormat(), context);
        String stFontCss = com.aspose.slides.ms.System.StringOps.startsWithText(portionFill, "background-color: ")
            ? com.aspose.slides.ms.System.StringOps.replaceText(portionFill, "background-color: ", "color: ")
            : com.aspose.slides.ms.System.StringOps.concatText(portionFill, " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
        String stLineCss = "";
        String stBaseLineCss;
        // A non-zero escapement moves the text by that percentage of the font height. The shift is
        // computed before the size shrinks to 67 percent. Example: font 20 with escapement 30
        // gives top -6px and a font size of about 13.4px; escapement -25 gives top 5px.
        if (portionFormat.getEscapement() != 0) {
            stBaseLineCss = com.aspose.slides.ms.System.StringOps.formatText("position: relative; top: {0}px;", (-fontHeight * portionFormat.getEscapement()) / 100);
            fontHeight *= (float) 0.67;
        } else
            stBaseLineCss = "";

        // Strikethrough type 0 emits nothing, type 2 is double, and any other value is solid.
        String decoration = portionFormat.getStrikethroughType() == 0
            ? ""
            : com.aspose.slides.ms.System.StringOps.formatText(
            "text-decoration: line-through {0};",
            portionFormat.getStrikethroughType() == 2 ? "double" : "solid");

        // An underline replaces the strikethrough declaration built above, so a portion that has
        // both shows only the underline.
        if (portionFormat.getFontUnderline() != 0) {
            // Underline 3 is double, 5 and 6 are dotted, 7 to 14 are dashed and 15 to 17 are wavy.
            // 1 and every other non-zero value are solid.
            switch (portionFormat.getFontUnderline()) {
                case 1:
                default: {
                    stLineCss = "solid";

                    break;
                }
                case 3: {
                    stLineCss = "double";

                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14: {
                    stLineCss = "dashed";
                    break;
                }
                case 15:
                case 16:
                case 17: {
                    stLineCss = "wavy";
                    break;
                }
                case 5:
                case 6: {
                    stLineCss = "dotted";
                    break;
                }
            }

            decoration = com.aspose.slides.ms.System.StringOps.formatText(
                "text-decoration: underline {0} {1};",
                stLineCss,
                CssColorFormatter.toRgbaString(
                    ArgbColor.fromArgb(portionFormat.getUnderlineFillFormat().getSolidFillColor())));
        }

        // Uses the same sign and halving as bulletCss, here driven by useDefaultRenderingColors.
        float textVerticalSign = textFrameFormat.getTextVerticalType() == 1
            || textFrameFormat.getTextVerticalType() == 2
            ? -1 : 1;
        textVerticalSign *= !useDefaultRenderingColors ? 1 : 0.5f;

        String stShadowCss;
        if (portionFormat.getEffectFormat().getOuterShadowEffect() != null) {
            double offsetX = (portionFormat.getEffectFormat().getOuterShadowEffect().getDistance()
                    * textVerticalSign
                    * com.aspose.slides.ms.System.RoundingMath.cos(portionFormat.getEffectFormat().getOuterShadowEffect().getDirection() * (Math.PI / 180)));
            double offsetY = (textVerticalSign
                * portionFormat.getEffectFormat().getOuterShadowEffect().getDistance()
                * com.aspose.slides.ms.System.RoundingMath.sin(portionFormat.getEffectFormat().getOuterShadowEffect().getDirection() * (Math.PI / 180)));

            stShadowCss = com.aspose.slides.ms.System.StringOps.formatText(
                "text-shadow: {0}px {1}px {2}px {3};",
                offsetX,
                offsetY,
                portionFormat.getEffectFormat().getOuterShadowEffect().getBlurRadius(),
                CssColorFormatter.toRgbaString(
                    ArgbColor.fromArgb(portionFormat.getEffectFormat().getOuterShadowEffect().getShadowColor())));
        } else
            stShadowCss = "";

        String stLineWidthCss;
        // A text stroke is emitted only for fill type 1, whose solid colour is read below.
        if (portionFormat.getLineFormat().getFillFormat().getFillType() == 1) {
            stLineWidthCss = com.aspose.slides.ms.System.StringOps.formatText(
                "-webkit-text-stroke: {0}px {1};",
                portionFormat.getLineFormat().getWidth(),
                CssColorFormatter.toRgbaString(
                    ArgbColor.fromArgb(portionFormat.getLineFormat().getFillFormat().getSolidFillColor())));
        } else {
            portionFormat.getLineFormat().getFillFormat().getFillType();

            stLineWidthCss = "";
        }

        // Zero spacing emits nothing; any other value is written as letter-spacing in pixels.
        String stSpacingCss = portionFormat.getSpacing() != 0
            ? com.aspose.slides.ms.System.StringOps.formatText("letter-spacing: {0}px;", portionFormat.getSpacing())
            : "";

        // Text cap type 2 maps to uppercase, 1 maps to small-caps, and any other value adds
        // nothing.
        return com.aspose.slides.ms.System.StringOps.joinText(" ", new String[] {
            fontStyleCss(portionFormat),
            com.aspose.slides.ms.System.StringOps.formatText("font-family: {0};", portionFormat.getLatinFont()),
            com.aspose.slides.ms.System.StringOps.formatText("font-size: {0}px;", fontHeight),
            stFontCss,
            stBaseLineCss,
            decoration,
            stShadowCss,
            stLineWidthCss,
            stSpacingCss,
            portionFormat.getTextCapType() == 2
                ? "text-transform: uppercase;"
                : portionFormat.getTextCapType() == 1 ? "font-variant: small-caps;" : ""
        });
    }

    /**
     * Columns are emitted only when there is more than one. The gap falls back to 0 when spacing
     * fails the SingleHelper.isNaN check.
     */
    public static String columnCss(ITextFrameFormatEffectiveData textFrameFormat) {
        String stColumnsCss;
        if (textFrameFormat.getColumnCount() > 1) {
            float spacing = textFrameFormat.getColumnSpacing();
            stColumnsCss = com.aspose.slides.ms.System.StringOps.formatText(
                "column-count: {0}; column-gap: {1}px;",
                textFrameFormat.getColumnCount(),
                !com.aspose.slides.ms.System.FloatChecks.isNaN(spacing) ? spacing : 0);
        } else
            stColumnsCss = "";
        return stColumnsCss;
    }

    /**
     * Computes the padding that places the text block inside the shape. The heights of the
     * paragraph boxes from the frame's layout are summed. Horizontal frames move the block down by
     * anchoring; vertical frames move it right and choose a writing mode.
     */
    public static String textFrameCss(TextFrame textFrame, AutoShape autoShape) {
        ITextFrameFormatEffectiveData textFrameFormat = textFrame.getTextFrameFormat().getEffective();

        com.aspose.slides.internal.graphics.RectangleF textBounds;
        Paragraph paragraph;

        float totalHeight = 0;
        float totalWidth = -3.4028235E+38f;
        Iterator<IParagraph> paragraphEnumerator_ = textFrame.getParagraphs().iterator();

        // Vertical types 1, 2 and 3 take the vertical branch below; 0 and any other value take the
        // horizontal one.
        boolean isVertical = textFrameFormat.getTextVerticalType() == 1
            || textFrameFormat.getTextVerticalType() == 3
            || textFrameFormat.getTextVerticalType() == 2;

        // The finally block disposes the iterator when it is IDisposable, even if laying out a
        // paragraph throws.
        try {
            while (paragraphEnumerator_.hasNext()) {
                paragraph = (Paragraph) paragraphEnumerator_.next();
                textBounds = paragraphBounds(paragraph);

                totalHeight += textBounds.getHeight();
                if (textBounds.getWidth() > totalWidth)
                    totalWidth = textBounds.getWidth();
            }
        } finally {
            if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(paragraphEnumerator_, IDisposable.class))
                ((IDisposable) paragraphEnumerator_).dispose();
        }

        double offsetX = 0;
        double offsetY = offsetX;
        String writingModeCss = "";

        if (!isVertical) {
            // Anchoring 1 centres the block in the space left after the text and the top and
            // bottom margins, and anchoring 2 pushes it to the bottom; any other value keeps
            // offsetY at 0. Example: shape height 200, text 100 and margins 10 and 10 give 40 for
            // centre and 80 for bottom.
            switch (textFrameFormat.getAnchoringType()) {
                case 1:
                    offsetY = (autoShape.getHeight() - totalHeight - textFrameFormat.getMarginTop() - textFrameFormat.getMarginBottom()) / 2;

                    break;
                case 2:
                    offsetY = autoShape.getHeight() - totalHeight - textFrameFormat.getMarginTop() - textFrameFormat.getMarginBottom();
                    break;
            }
        } else {
            // Type 3 stacks characters by narrowing the box to 1px and letting words break; the
            // other vertical types use the vertical-rl writing mode.
            if (textFrameFormat.getTextVerticalType() == 3)
                writingModeCss = "width: 1px; word-wrap: break-word; white-space: pre-wrap;";
            else
                writingModeCss = "writing-mode: vertical-rl;";

            // In vertical modes the summed paragraph heights serve as the block's horizontal
            // extent, so the gap is measured against the shape width and the left and right
            // margins. Anchoring 0 with type 1 or 3, or anchoring 2 with type 2, takes the whole
            // gap.
            if ((textFrameFormat.getAnchoringType() == 0
                && (textFrameFormat.getTextVerticalType() == 1
                || textFrameFormat.getTextVerticalType() == 3))
                || (textFrameFormat.getAnchoringType() == 2
                && textFrameFormat.getTextVerticalType() == 2))
                offsetX = autoShape.getWidth() - totalHeight - textFrameFormat.getMarginLeft() - textFrameFormat.getMarginRight();
            // The else belongs to the inner if. With anchoring 1, a frame whose paragraph count is
            // not one takes the whole gap, and a single paragraph takes half of it. Inside this
            // branch the type is never 0, so only the paragraph count decides.
            if (textFrameFormat.getAnchoringType() == 1)
                if (textFrameFormat.getTextVerticalType() != 0
                    && textFrame.getParagraphs().getCount() != 1)
                    offsetX = autoShape.getWidth() - totalHeight - textFrameFormat.getMarginLeft() - textFrameFormat.getMarginRight();
                else
                    offsetX = (autoShape.getWidth() - totalHeight - textFrameFormat.getMarginLeft() - textFrameFormat.getMarginRight()) / 2;

            // Type 2 is also rotated half a turn, on top of the writing mode chosen above.
            if (textFrameFormat.getTextVerticalType() == 2)
                writingModeCss = com.aspose.slides.ms.System.StringOps.concatText(writingModeCss, "transform: rotate(180deg);");
        }

        return com.aspose.slides.ms.System.StringOps.joinText(
            " ",
            new String[] {
                com.aspose.slides.ms.System.StringOps.formatText("padding-top: {0}px;", offsetY),
                com.aspose.slides.ms.System.StringOps.formatText("padding-left: {0}px;", offsetX),
                writingModeCss
            });
    }

    /**
     * The box the paragraph takes in its frame's laid-out text (see TextBlockLayout), laying the
     * frame's text out first when it changed.
     */
    private static com.aspose.slides.internal.graphics.RectangleF paragraphBounds(Paragraph paragraph)
    {
        return paragraph.getParentTextFrame().getTextLayout().getParagraphBounds(paragraph);
    }

    /**
     * Returns four offsets. Slots 0 and 2 start as paragraph margin plus frame margin, and slots 1
     * and 3 start at zero. The steps below adjust them in order: alignment, anchoring, paragraph
     * count, then vertical type. Later steps overwrite values written by earlier ones.
     */
    public static <T> double[] marginOffsets(
        IParagraphFormatEffectiveData paragraphFormat,
        TextFrame textFrame,
        com.aspose.slides.internal.graphics.SizeF clipBounds,
        TemplateContext<T> context) {
        Paragraph paragraph = com.aspose.slides.internal.langsupport.CastHelper.asType(context.getObject(), Paragraph.class);
        ITextFrameFormatEffectiveData textFrameFormat = textFrame.getTextFrameFormat().getEffective();

        // Reads the first portion of the same context paragraph; its font height drives the
        // adjustment for horizontal text at the end.
        IPortionFormatEffectiveData portionFormat = (com.aspose.slides.internal.langsupport.CastHelper.asType(context.getObject(), Paragraph.class))
            .getPortions().get_Item(0).getPortionFormat().getEffective();

        double[] seed = new double[] {
            paragraphFormat.getMarginLeft() + textFrameFormat.getMarginLeft(),
            0,
            paragraphFormat.getMarginRight() + textFrameFormat.getMarginRight(),
            0
        };

        // The gap is the clip width minus the paragraph's width. Type 3 overwrites slot 1
        // with the negated gap, while types 1 and 2 add to their slot.
        switch (paragraphFormat.getAlignment()) {
            case 1:
                if (textFrameFormat.getTextVerticalType() == 1) {
                    seed[1] += (clipBounds.getWidth() - paragraphBounds(paragraph).getWidth()) / 2;
                } else if (textFrameFormat.getTextVerticalType() == 3) {
                    seed[1] = -((clipBounds.getWidth() - paragraphBounds(paragraph).getWidth()) / 2);
                } else if (textFrameFormat.getTextVerticalType() == 2)
                    seed[3] += (clipBounds.getWidth() - paragraphBounds(paragraph).getWidth()) / 2;
                break;
            case 0:
                if (textFrameFormat.getTextVerticalType() == 2)
                    seed[3] = clipBounds.getWidth() - paragraphBounds(paragraph).getWidth();
                else if (textFrameFormat.getTextVerticalType() == 3) {
                    seed[1] = -(clipBounds.getWidth() - paragraphBounds(paragraph).getWidth());
                }

                break;
            case 2:
                if (textFrameFormat.getTextVerticalType() == 1) {
                    seed[1] += clipBounds.getWidth() - paragraphBounds(paragraph).getWidth();
                }

                break;
            case 3:
            case 4:
            case 5:
                if (textFrameFormat.getTextVerticalType() == 1) {
                    seed[1] += (clipBounds.getWidth() - paragraphBounds(paragraph).getWidth()) / 2;
                }
                else if (textFrameFormat.getTextVerticalType() == 3) {
                    seed[1] = -((clipBounds.getWidth() - paragraphBounds(paragraph).getWidth()) / 2);
                }
                else if (textFrameFormat.getTextVerticalType() == 2) {
                    seed[3] += (clipBounds.getWidth() - paragraphBounds(paragraph).getWidth()) / 2;
                }
                break;
        }

        // For type 2 only, anchoring 1, 3 or 4 puts half of the clip height the paragraph leaves
        // free into slot 2, and anchoring 2 puts all of it there. This replaces the right-margin
        // sum stored in that slot.
        switch (textFrameFormat.getAnchoringType()) {
            case 1:
            case 3:
            case 4:
                if (textFrameFormat.getTextVerticalType() == 2)
                    seed[2] = (clipBounds.getHeight() - paragraphBounds(paragraph).getHeight()) / 2;

                break;
            case 2:
                if (textFrameFormat.getTextVerticalType() == 2)
                    seed[2] = clipBounds.getHeight() - paragraphBounds(paragraph).getHeight();

                break;
        }

        // Types 1 and 2 with more than one paragraph clear slots 0 and 2, including any anchoring
        // value written to slot 2.
        if ((textFrameFormat.getTextVerticalType() == 1
            || textFrameFormat.getTextVerticalType() == 2)
            && textFrame.getParagraphs().getCount() > 1) {
            seed[0] = 0;
            seed[2] = 0;
        }

        // The alignment step never matches type 0, so for horizontal text only this block sets
        // slots 1 and 3. It writes minus a tenth of the first portion's font height when that
        // height exceeds 25, and 0 otherwise. Example: height 30 gives -3 in both slots; height 25
        // gives 0.
        if (textFrameFormat.getTextVerticalType() == 0) {
            float shadow = portionFormat.getFontHeight() > 25 ? -portionFormat.getFontHeight() / 10 : 0;

            seed[1] = shadow;
            seed[3] = shadow;
        }

        return seed;
    }

    /**
     * The bullet height is a percentage of the first portion's font height, and the result is then
     * scaled by 0.75. Example: a bullet height of 100 with a font height of 24 gives 18.
     */
    public static <T> float bulletHeight(IParagraphFormatEffectiveData paragraphFormat, TemplateContext<T> context) {
        IPortion portion = com.aspose.slides.internal.langsupport.CastHelper.asType(context.getObject(), Paragraph.class).getPortions().get_Item(0);
        IPortionFormatEffectiveData portionFormat = portion.getPortionFormat().getEffective();

        return paragraphFormat.getBullet().getHeight()
            * portionFormat.getFontHeight()
            / 100
            * 0.75f;

    }

    public static <T> String bulletSizeCss(IParagraphFormatEffectiveData paragraphFormat, TemplateContext<T> context) {
        // Both placeholders use argument 0, so width and height are always equal.
        return com.aspose.slides.ms.System.StringOps.formatText("width: {0}px; height: {0}px;", bulletHeight(paragraphFormat, context));
    }
}
