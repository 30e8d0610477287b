package com.aspose.slides;

import com.aspose.slides.internal.odf.SpacingPercent;
import com.aspose.slides.internal.odf.SpacingPoints;
import com.aspose.slides.internal.odf.TextParagraphProperties;
import com.aspose.slides.internal.odf.TextSpacing;

/**
 * Writes a paragraph format as paragraph properties (a:pPr, or a level of a list style): the
 * alignment, level, margins and indent (points), the space between the lines and before and
 * after the paragraph (a:lnSpc, a:spcBef, a:spcAft: the format keeps a percentage positive and
 * points negative) and the default run properties (a:defRPr). What the format leaves unset is
 * not written, and a format that sets none of them gives no element at all; the element writes
 * its children in schema order. applyDefaultFormat reads such properties back into a format.
 */
class ParagraphFormatHelper
{
    public static void applyFormat(IParagraphFormat format, TextParagraphProperties.Factory factory, PptxSerializationContext pptxCtx)
    {
        if (format == null || !hasProperties(format))
            return;

        TextParagraphProperties properties = factory.create();
        // the format's alignment counts from 0 (l, ctr, r, just, justLow, dist, thaiDist; -1
        // when unset), algn from 1 in the same order
        if (format.getAlignment() >= 0)
            properties.setAlignment(format.getAlignment() + 1);
        if (format.getDepth() >= 0)
            properties.setLevel(format.getDepth());
        if (!Float.isNaN(format.getMarginLeft()))
            properties.setMarginLeft(format.getMarginLeft());
        if (!Float.isNaN(format.getMarginRight()))
            properties.setMarginRight(format.getMarginRight());
        if (!Float.isNaN(format.getIndent()))
            properties.setIndent(format.getIndent());
        if (!Float.isNaN(format.getSpaceWithin()))
            writeSpacing(format.getSpaceWithin(), properties.getLnSpcFactory().create());
        if (!Float.isNaN(format.getSpaceBefore()))
            writeSpacing(format.getSpaceBefore(), properties.getSpcBefFactory().create());
        if (!Float.isNaN(format.getSpaceAfter()))
            writeSpacing(format.getSpaceAfter(), properties.getSpcAftFactory().create());
        PortionFormatSerialization.writeRunProperties(format.getDefaultPortionFormat(), properties.getDefRPrFactory(), pptxCtx);
    }

    /**
     * Reads paragraph properties (a:pPr, or a level of a list style) into a paragraph format: the
     * alignment, level, margins and indent (points), the space before and after the paragraph and
     * between its lines (a:spcBef, a:spcAft, a:lnSpc: the format keeps a percentage positive and
     * points negative) and the default run properties (a:defRPr); what is not given stays unset.
     */
    public static void applyDefaultFormat(IParagraphFormat format, TextParagraphProperties properties, MathReadContext context)
    {
        if (properties == null)
            return;
        // algn counts from 1 (l, ctr, r, just, justLow, dist, thaiDist; 0 when not given), the
        // paragraph's alignment from 0 in the same order (-1 when not given)
        if (properties.getAlignment() > 0)
            format.setAlignment(properties.getAlignment() - 1);
        if (properties.getLevel() >= 0)
            format.setDepth((short) properties.getLevel());
        if (!Double.isNaN(properties.getMarginLeft()))
            format.setMarginLeft((float) properties.getMarginLeft());
        if (!Double.isNaN(properties.getMarginRight()))
            format.setMarginRight((float) properties.getMarginRight());
        if (!Double.isNaN(properties.getIndent()))
            format.setIndent((float) properties.getIndent());
        if (!Float.isNaN(readSpacing(properties.getSpcBef())))
            format.setSpaceBefore(readSpacing(properties.getSpcBef()));
        if (!Float.isNaN(readSpacing(properties.getSpcAft())))
            format.setSpaceAfter(readSpacing(properties.getSpcAft()));
        if (!Float.isNaN(readSpacing(properties.getLnSpc())))
            format.setSpaceWithin(readSpacing(properties.getLnSpc()));
        // rtl: a right-to-left paragraph (1) or not (0)
        if (properties.getRtl() != -1)
            ((ParagraphFormat) format).setRightToLeft(properties.getRtl());
        // the default tab size and the tab stops (a:tabLst; points): a:tab algn counts from 1
        // (l, ctr, r, dec; 0 when not given, left), the tab's alignment from 0 in the same order
        if (!Double.isNaN(properties.getDefTabSz()))
            ((ParagraphFormat) format).setDefaultTabSize((float) properties.getDefTabSz());
        if (properties.getTabLst() != null)
            for (com.aspose.slides.internal.odf.TabStop tab : properties.getTabLst().getTabStops())
                ((ParagraphFormat) format).getTabs().add(tab.getPosition(), Math.max(0, tab.getAlignment() - 1));
        if (properties.getDefRPr() != null)
            PortionFormatSerialization.readRunProperties(format.getDefaultPortionFormat(), properties.getDefRPr(), context);
        readBullet((BulletFormat) format.getBullet(), properties, context);
    }

    /**
     * Reads the bullet of paragraph properties into a bullet format: a:buNone, a:buChar (the
     * symbol), a:buAutoNum (numbered: its scheme as the model's numbering style, see
     * NumberedBulletFormatter, and the number it starts at), the bullet font (a:buFont, or
     * a:buFontTx: the text's), its size (a:buSzPct, a percentage of the text's, positive; a:buSzPts,
     * points, kept negative as the renderer reads it) and colour
     * (a:buClr, or a:buClrTx: the text's); what is not given stays unset (inherited).
     */
    private static void readBullet(BulletFormat bullet, TextParagraphProperties properties, MathReadContext context)
    {
        if (properties.getBullet() != null)
        {
            Object value = properties.getBullet().getValue();
            if (value instanceof com.aspose.slides.internal.odf.BulletNone)
                bullet.setType(BulletType.None);
            else if (value instanceof com.aspose.slides.internal.odf.CharElement)
            {
                String symbol = ((com.aspose.slides.internal.odf.CharElement) value).getValue();
                bullet.setType(BulletType.Symbol);
                if (symbol != null && symbol.length() > 0)
                    bullet.setChar(symbol.charAt(0));
            }
            else if (value instanceof com.aspose.slides.internal.odf.AutoNumberBullet)
            {
                com.aspose.slides.internal.odf.AutoNumberBullet number = (com.aspose.slides.internal.odf.AutoNumberBullet) value;
                bullet.setType(BulletType.Numbered);
                bullet.setNumberedBulletStyle(numberingStyle(com.aspose.slides.internal.odf.AutoNumberScheme.format(number.getType())));
                if (number.getStartAt() > 0)
                    bullet.setNumberedBulletStartWith((short) number.getStartAt());
            }
            else if (value instanceof com.aspose.slides.internal.odf.BlipContainer)
            {
                // a picture (a:buBlip): the image part its blip's r:embed names, as PictureFormatXml reads a picture fill's
                com.aspose.slides.internal.odf.BlipElementData blip = ((com.aspose.slides.internal.odf.BlipContainer) value).getBlip();
                bullet.setType(BulletType.Picture);
                if (blip != null && blip.getEmbed() != null && blip.getEmbed().length() > 0)
                {
                    com.aspose.slides.internal.packaging.PackageRelationship image = context.getRelationships().getById(blip.getEmbed());
                    bullet.getPicture().setImage(context.getImage(image == null ? null : image.getTargetPart()));
                }
            }
        }
        if (properties.getBulletTypeface() != null)
        {
            Object value = properties.getBulletTypeface().getValue();
            if (value instanceof com.aspose.slides.internal.odf.BulletFont)
            {
                bullet.setFont(new FontData(((com.aspose.slides.internal.odf.BulletFont) value).getTypeface()));
                bullet.setBulletHardFont((byte) 1);
            }
            else
                bullet.setBulletHardFont((byte) 0);
        }
        if (properties.getBulletSize() != null && properties.getBulletSize().getValue() instanceof com.aspose.slides.internal.odf.MeasureElement)
            bullet.setHeight(((com.aspose.slides.internal.odf.MeasureElement) properties.getBulletSize().getValue()).getValue());
        else if (properties.getBulletSize() != null && properties.getBulletSize().getValue() instanceof com.aspose.slides.internal.odf.PercentElement)
            bullet.setHeight(-((com.aspose.slides.internal.odf.PercentElement) properties.getBulletSize().getValue()).getValue());
        if (properties.getBulletColor() != null)
        {
            Object value = properties.getBulletColor().getValue();
            if (value instanceof com.aspose.slides.internal.odf.ColorElementData)
            {
                ColorConverter.readColorFormat(bullet.getColor(), (com.aspose.slides.internal.odf.ColorElementData) value);
                bullet.setBulletHardColor((byte) 1);
            }
            else
                bullet.setBulletHardColor((byte) 0);
        }
    }

    /**
     * The model's numbering style of an auto-number scheme name, in the codes
     * NumberedBulletFormatter writes (0 "a.", 1 "A.", 2 "1)", 3 "1.", 4 "(i)", 5 "i)", 6 "i.",
     * 7 "I.", 8 "(a)", 9 "a)", 10 "(A)", 11 "A)", 12 "(1)", 14 "(I)", 15 "I)", 28 "1"); a scheme
     * it has no code for is numbered as 3 (its default).
     */
    private static byte numberingStyle(String scheme)
    {
        if (scheme == null)
            return 3;
        switch (scheme)
        {
            case "alphaLcPeriod": return 0;
            case "alphaUcPeriod": return 1;
            case "arabicParenR": return 2;
            case "romanLcParenBoth": return 4;
            case "romanLcParenR": return 5;
            case "romanLcPeriod": return 6;
            case "romanUcPeriod": return 7;
            case "alphaLcParenBoth": return 8;
            case "alphaLcParenR": return 9;
            case "alphaUcParenBoth": return 10;
            case "alphaUcParenR": return 11;
            case "arabicParenBoth": return 12;
            case "romanUcParenBoth": return 14;
            case "romanUcParenR": return 15;
            case "arabicPlain": return 28;
            default: return 3;
        }
    }

    /** A spacing as a paragraph format keeps it: a percentage (a:spcPct) positive, points (a:spcPts) negative; NaN when not given. */
    private static float readSpacing(TextSpacing spacing)
    {
        if (spacing == null || spacing.getSpacing() == null)
            return Float.NaN;
        Object value = spacing.getSpacing().getValue();
        return value instanceof SpacingPercent ? ((SpacingPercent) value).getValue() : -((SpacingPoints) value).getValue();
    }

    private static boolean hasProperties(IParagraphFormat format)
    {
        return format.getAlignment() >= 0 || format.getDepth() >= 0 || !Float.isNaN(format.getMarginLeft())
            || !Float.isNaN(format.getMarginRight()) || !Float.isNaN(format.getIndent())
            || !Float.isNaN(format.getSpaceWithin()) || !Float.isNaN(format.getSpaceBefore())
            || !Float.isNaN(format.getSpaceAfter());
    }

    /** A spacing: a percentage (a:spcPct) when positive, else points (a:spcPts; 0 as 0 points). */
    private static void writeSpacing(float value, TextSpacing spacing)
    {
        if (value > 0)
            ((SpacingPercent) spacing.getFactory().invoke("spcPct").getValue()).setValue(value);
        else
            ((SpacingPoints) spacing.getFactory().invoke("spcPts").getValue()).setValue(-value);
    }
}
