package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartText;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextParagraph;
import com.aspose.slides.internal.odf.TextRun;

/**
 * The text of a chart element that a text frame of its own can replace (IOverridableText): the
 * replacing text as rich text (c:tx/c:rich: its paragraphs with their properties, a run a portion
 * with its run properties, a:br a line break) and the element's text format as text properties
 * (c:txPr, through TxPrSerializer). The element's text block format travels in c:txPr, so the
 * rich text's own body properties are written empty (the schema wants them) and not read.
 */
class OverridableTextSerializer
{
    /** A line break inside a paragraph (a:br) is a portion holding a vertical tab. */
    private static final String LINE_BREAK = "\u000B";

    /**
     * Rich text becomes the element's replacing text frame; a string reference (c:strRef) or no
     * c:tx leaves the element's text as it is. c:txPr is read into the element's text format.
     */
    static void read(IOverridableText source, ChartText tx, TextBody txPr, MathReadContext context)
    {
        NamedValue text = tx == null ? null : tx.getText();
        if (text != null && "rich".equals(text.getName()))
        {
            readParagraphs(source.addTextFrameForOverriding(""), (TextBody) text.getValue(), context);
        }

        TxPrSerializer.read(source.getTextFormat(), txPr, context);
    }

    /**
     * Writes c:tx with rich text only when a text frame replaces the element's text, and c:txPr
     * when the element's text format sets something.
     */
    static void write(IOverridableText source, ChartText.Factory txFactory, TextBody.TextBodyAdder txPrFactory,
            PptxSerializationContext context)
    {
        ITextFrame frame = source.getTextFrameForOverriding();
        if (frame != null)
        {
            TextBody rich = (TextBody) txFactory.create().getTextAdder().invoke("rich").getValue();
            rich.getBodyPropertiesAdder().add();
            rich.getLstStyleAdder().create();
            writeParagraphs(frame, rich, context);
        }

        TxPrSerializer.write(source.getTextFormat(), txPrFactory, context);
    }

    /** The body's paragraphs replace those of the text frame. */
    static void readParagraphs(ITextFrame frame, TextBody body, MathReadContext context)
    {
        IParagraphCollection paragraphs = frame.getParagraphs();
        paragraphs.clear();
        for (TextParagraph source : body.getParagraphs())
        {
            Paragraph paragraph = new Paragraph();
            ParagraphFormatHelper.applyDefaultFormat(paragraph.getParagraphFormat(), source.getPPr(), context);
            for (ColorChoice item : source.getRuns())
            {
                if (item.getValue() instanceof TextRun)
                {
                    TextRun run = (TextRun) item.getValue();
                    Portion portion = new Portion(run.getText());
                    PortionFormatSerialization.readRunProperties(portion.getPortionFormat(), run.getRunProperties(), context);
                    paragraph.getPortions().add(portion);
                }
                else if ("br".equals(item.getName()))
                {
                    paragraph.getPortions().add(new Portion(LINE_BREAK));
                }
            }

            paragraphs.add(paragraph);
        }
    }

    /**
     * The text frame's paragraphs into the body, a run a portion; a vertical tab in a portion's
     * text is a break between the runs of the text around it, and a portion of no text is an
     * empty run.
     */
    static void writeParagraphs(ITextFrame frame, TextBody body, PptxSerializationContext context)
    {
        IParagraphCollection paragraphs = frame.getParagraphs();
        for (int i = 0; i < paragraphs.getCount(); i++)
        {
            IParagraph paragraph = paragraphs.get_Item(i);
            TextParagraph element = body.getParagraphAdder().add();
            ParagraphFormatHelper.applyFormat(paragraph.getParagraphFormat(), element.getPPrFactory(), context);
            IPortionCollection portions = paragraph.getPortions();
            for (int j = 0; j < portions.getCount(); j++)
            {
                IPortion portion = portions.get_Item(j);
                String[] segments = portion.getText().split(LINE_BREAK, -1);
                for (int k = 0; k < segments.length; k++)
                {
                    if (k > 0)
                    {
                        element.getRunItemAdder().add("br");
                    }
                    if (segments[k].length() > 0 || segments.length == 1)
                    {
                        TextRun run = (TextRun) element.getRunItemAdder().add("r").getItem();
                        PortionFormatSerialization.writeRunProperties(portion.getPortionFormat(), run.getRunPropertiesAdder(), context);
                        run.setText(segments[k]);
                    }
                }
            }
        }
    }
}
