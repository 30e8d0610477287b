package com.aspose.slides;

import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextBodyProperties;
import com.aspose.slides.internal.odf.TextParagraph;
import com.aspose.slides.internal.odf.TextParagraphProperties;

/**
 * The text properties of a chart element (c:txPr) and its text format: the body properties
 * (a:bodyPr) give the text block format, the first paragraph's properties (a:pPr) the paragraph
 * format and their default run properties (a:defRPr) the character format. read takes them into
 * the format; write makes the element from the format, only when the format sets something.
 */
class TxPrSerializer
{
    public static void read(IChartTextFormat format, TextBody txPr, MathReadContext context)
    {
        if (txPr == null)
            return;

        if (txPr.getBodyPr() != null)
            readBodyProperties((TextFrameFormat) format.getTextBlockFormat(), txPr.getBodyPr());

        TextParagraph[] paragraphs = txPr.getParagraphs();
        if (paragraphs.length == 0 || paragraphs[0].getPPr() == null)
            return;
        TextParagraphProperties properties = paragraphs[0].getPPr();
        ParagraphFormatHelper.applyDefaultFormat(format.getParagraphFormat(), properties, context);
        if (properties.getDefRPr() != null)
        {
            // the run properties are read as a portion's, then taken over by the chart's format
            PortionFormat portion = new PortionFormat((Portion) null);
            PortionFormatSerialization.readRunProperties(portion, properties.getDefRPr(), context);
            ((ChartPortionFormat) format.getPortionFormat()).copyFrom(portion);
        }
    }

    public static void write(IChartTextFormat format, TextBody.TextBodyAdder adder, PptxSerializationContext context)
    {
        if (isDefined(format))
            writeTextBody(format, adder.create(), context);
    }

    public static void write(IChartTextFormat format, TextBody.Adder adder, PptxSerializationContext context)
    {
        if (isDefined(format))
            writeTextBody(format, adder.invoke(), context);
    }

    /**
     * The text block's anchoring (a:bodyPr anchor counts from 1: t, ctr, b, just, dist; the
     * format's from 0 in the same order), insets (points), wrapping (wrap 1 none, 2 square: the
     * format's off or on), rotation (degrees) and vertical text (vert counts from 1: horz, vert,
     * vert270, wordArtVert, eaVert, mongolianVert, wordArtVertRtl; the format's from 0 in the same
     * order), as the presentation loader reads a shape's; what is not given stays unset.
     */
    private static void readBodyProperties(TextFrameFormat target, TextBodyProperties bodyPr)
    {
        if (bodyPr.getAnchor() > 0)
            target.setAnchoringType((byte) (bodyPr.getAnchor() - 1));
        if (!Double.isNaN(bodyPr.getLeftInset()))
            target.setMarginLeft(bodyPr.getLeftInset());
        if (!Double.isNaN(bodyPr.getTopInset()))
            target.setMarginTop(bodyPr.getTopInset());
        if (!Double.isNaN(bodyPr.getRightInset()))
            target.setMarginRight(bodyPr.getRightInset());
        if (!Double.isNaN(bodyPr.getBottomInset()))
            target.setMarginBottom(bodyPr.getBottomInset());
        if (bodyPr.getWrap() > 0)
            target.setWrapText((byte) (bodyPr.getWrap() - 1));
        if (!Float.isNaN(bodyPr.getRotation()))
            target.setRotationAngle(bodyPr.getRotation());
        if (bodyPr.getVert() > 0)
            target.setTextVerticalType((byte) (bodyPr.getVert() - 1));
    }

    /** The same values back, as readBodyProperties reads them; what is unset is not written. */
    private static void writeBodyProperties(TextFrameFormat source, TextBodyProperties bodyPr)
    {
        if (source.getAnchoringType() >= 0)
            bodyPr.setAnchor((byte) (source.getAnchoringType() + 1));
        if (!Double.isNaN(source.getMarginLeft()))
            bodyPr.setLeftInset(source.getMarginLeft());
        if (!Double.isNaN(source.getMarginTop()))
            bodyPr.setTopInset(source.getMarginTop());
        if (!Double.isNaN(source.getMarginRight()))
            bodyPr.setRightInset(source.getMarginRight());
        if (!Double.isNaN(source.getMarginBottom()))
            bodyPr.setBottomInset(source.getMarginBottom());
        if (source.getWrapText() >= 0)
            bodyPr.setWrap(source.getWrapText() + 1);
        if (!Float.isNaN(source.getRotationAngle()))
            bodyPr.setRotation(source.getRotationAngle());
        if (source.getTextVerticalType() >= 0)
            bodyPr.setVert((byte) (source.getTextVerticalType() + 1));
    }

    /** The character format as a portion's, which the run properties writer takes. */
    private static PortionFormat toPortionFormat(IChartTextFormat format)
    {
        PortionFormat portion = new PortionFormat((Portion) null);
        portion.copyFrom((ChartPortionFormat) format.getPortionFormat());
        return portion;
    }

    private static boolean isDefined(IChartTextFormat format)
    {
        TextFrameFormat block = (TextFrameFormat) format.getTextBlockFormat();
        IParagraphFormat paragraph = format.getParagraphFormat();
        return block.getAnchoringType() >= 0 || !Double.isNaN(block.getMarginLeft())
            || !Double.isNaN(block.getMarginTop()) || !Double.isNaN(block.getMarginRight())
            || !Double.isNaN(block.getMarginBottom()) || block.getWrapText() >= 0
            || !Float.isNaN(block.getRotationAngle()) || block.getTextVerticalType() >= 0
            || paragraph.getAlignment() >= 0 || paragraph.getDepth() >= 0
            || !Float.isNaN(paragraph.getMarginLeft()) || !Float.isNaN(paragraph.getMarginRight())
            || !Float.isNaN(paragraph.getIndent()) || !Float.isNaN(paragraph.getSpaceWithin())
            || !Float.isNaN(paragraph.getSpaceBefore()) || !Float.isNaN(paragraph.getSpaceAfter())
            || !toPortionFormat(format).equals(PortionFormatSerialization.defaultFormat);
    }

    /**
     * The body properties, an empty list style and one paragraph whose properties carry the
     * paragraph format and, as default run properties, the character format.
     */
    private static void writeTextBody(IChartTextFormat format, TextBody body, PptxSerializationContext context)
    {
        writeBodyProperties((TextFrameFormat) format.getTextBlockFormat(), body.getBodyPropertiesAdder().add());
        body.getLstStyleAdder().create();

        // the paragraph format is written with the character format as its default run format
        ParagraphFormat paragraphFormat = new ParagraphFormat((ParagraphFormat) format.getParagraphFormat(), (IParentComponent) format);
        paragraphFormat.getDefaultPortionFormatInternal().copyFrom((ChartPortionFormat) format.getPortionFormat());
        TextParagraph paragraph = body.getParagraphAdder().add();
        ParagraphFormatHelper.applyFormat(paragraphFormat, paragraph.getPPrFactory(), context);
        // a paragraph format that sets nothing writes no properties, not even the run format
        PortionFormat portion = toPortionFormat(format);
        if (paragraph.getPPr() == null && !portion.equals(PortionFormatSerialization.defaultFormat))
            PortionFormatSerialization.writeRunProperties(portion, paragraph.getPPrFactory().create().getDefRPrFactory(), context);
    }
}
