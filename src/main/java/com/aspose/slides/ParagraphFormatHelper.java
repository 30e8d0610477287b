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
        if (properties.getDefRPr() != null)
            PortionFormatSerialization.readRunProperties(format.getDefaultPortionFormat(), properties.getDefRPr(), context);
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
