package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartText;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TextBody;

/**
 * The text of a chart element that a text frame of its own can replace (IOverridableText): the
 * replacing text as rich text (c:tx/c:rich: its paragraphs with their properties, a run a portion
 * with its run properties, a:br a line break) and the element's text format as text properties
 * (c:txPr, through TxPrSerializer). The element's text block format travels in c:txPr, so the
 * rich text's own body properties are written empty (the schema wants them) and not read.
 */
class OverridableTextSerializer
{
    /**
     * Rich text becomes the element's replacing text frame; a string reference (c:strRef) or no
     * c:tx leaves the element's text as it is. c:txPr is read into the element's text format.
     */
    static void read(IOverridableText source, ChartText tx, TextBody txPr, MathReadContext context)
    {
        NamedValue text = tx == null ? null : tx.getText();
        if (text != null && "rich".equals(text.getName()))
        {
            PptxPresentationLoader.readParagraphs(source.addTextFrameForOverriding(""), (TextBody) text.getValue(), context);
        }

        TxPrSerializer.read(source.getTextFormat(), txPr, context);
    }

    /**
     * A text given by a cell reference (c:tx/c:strRef) is drawn as the cell's cached text (the
     * first point of its c:strCache), which becomes the element's replacing text frame (the
     * element keeps no reference of its own). Rich text, no c:tx or no cached point leave the
     * element's text as it is.
     */
    static void readReferencedText(IOverridableText source, ChartText tx)
    {
        NamedValue text = tx == null ? null : tx.getText();
        if (text == null || !"strRef".equals(text.getName()))
            return;
        com.aspose.slides.internal.odf.StringLiteral cache = ((com.aspose.slides.internal.odf.StrRefElement) text.getValue()).getStrCache();
        if (cache != null && cache.getPoints().length > 0 && cache.getPoints()[0].getValue() != null)
            source.addTextFrameForOverriding(cache.getPoints()[0].getValue());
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
            PptxPresentationWriter.writeParagraphs(frame, rich, context);
        }

        TxPrSerializer.write(source.getTextFormat(), txPrFactory, context);
    }
}
