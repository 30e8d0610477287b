package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.odf.HyperlinkElement2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfTextElementParser;
import com.aspose.slides.internal.odf.SpaceElement;
import com.aspose.slides.internal.odf.SpanElement;

/**
 * Fills a paragraph of an imported ODP text frame from its text:p element: the styles first (the
 * parent style the frame's text takes, then the paragraph's own text:style-name, so the own style
 * wins), then its portions. Each text:span and each text:a becomes a portion (see OdpSpanReader);
 * the text written directly in the paragraph (text, text:s, text:tab, text:line-break) between
 * them becomes one portion a run, styled by the parent style. A paragraph without any portion
 * gets one empty portion, so it keeps the size and font of its styles.
 */
class ParagraphBuilder
{
    private static final String SPAN = com.aspose.slides.ms.System.StringUtil.concat("text:", "span");
    private static final String SPACE = com.aspose.slides.ms.System.StringUtil.concat("text:", "s");

    public static void buildParagraph(Paragraph paragraph, TextFrame textFrame, OdfTextElementParser parserElement,
            OdpImportContext context, KeyedValue stylesContext)
    {
        if (paragraph == null)
            throw new ArgumentNullException("paragraph");

        if (parserElement == null)
            throw new ArgumentNullException("parserElement");

        if (OdpHelpers.isValid(stylesContext))
        {
            StyleApplier.applyParagraphStyle(paragraph, stylesContext.getName(), context);
        }

        if (OdpHelpers.hasValue(parserElement.getStyleName()))
        {
            StyleApplier.applyParagraphStyle(paragraph, parserElement.getStyleName(), context);
        }

        TextBuilder run = new TextBuilder();
        NamedValue[] children = parserElement.getChildArray();
        if (children != null)
        {
            for (NamedValue child : children)
            {
                if (SPAN.equals(child.getName()))
                {
                    addRun(paragraph, run, context, stylesContext);
                    Portion portion = new Portion();
                    paragraph.getPortions().add(portion);
                    OdpSpanReader.applySpan(portion, (SpanElement) child.getValueAsParsableElement(), context, stylesContext);
                }
                else if (OdpSpanReader.ANCHOR.equals(child.getName()))
                {
                    addRun(paragraph, run, context, stylesContext);
                    addHyperlink(paragraph, (HyperlinkElement2) child.getValueAsParsableElement(), context, stylesContext);
                }
                else if (OdpSpanReader.LINE_BREAK.equals(child.getName()))
                {
                    run.append("\u000B");
                }
                else if (OdpSpanReader.TAB.equals(child.getName()))
                {
                    run.append("\t");
                }
                else if (SPACE.equals(child.getName()))
                {
                    // As in a span (OdpSpanReader): text:c spaces; without a count, one space only
                    // at the start of a run.
                    int count = ((SpaceElement) child.getValueAsParsableElement()).getCount();
                    if (count > 0)
                    {
                        run.append(' ', count);
                    }
                    else if (run.length() == 0)
                    {
                        run.append(' ');
                    }
                }
                else
                {
                    // Text written directly in the paragraph; elements that hold no text of their
                    // own (bookmarks, soft page breaks) give null and are passed over.
                    String text = OdpHelpers.getElementText(child);
                    if (text != null)
                    {
                        run.append(text);
                    }
                }
            }
        }
        addRun(paragraph, run, context, stylesContext);

        if (paragraph.getPortions().getCount() == 0)
        {
            Portion portion = new Portion();
            paragraph.getPortions().add(portion);
            portion.setRawText("");
            OdpSpanReader.applyText(portion, null, context, stylesContext);
        }
    }

    /** Adds the text gathered so far as a portion of the parent style and empties the builder; nothing when empty. */
    private static void addRun(Paragraph paragraph, TextBuilder run, OdpImportContext context, KeyedValue stylesContext)
    {
        if (run.length() == 0)
            return;

        Portion portion = new Portion();
        paragraph.getPortions().add(portion);
        portion.setRawText(run.toString());
        OdpSpanReader.applyText(portion, null, context, stylesContext);
        run.setLength(0);
    }

    /** A text:a written directly in the paragraph: a portion of its text that links to its href. */
    private static void addHyperlink(Paragraph paragraph, HyperlinkElement2 hyperlink, OdpImportContext context,
            KeyedValue stylesContext)
    {
        TextBuilder text = new TextBuilder();
        if (hyperlink.getChildArray() != null)
        {
            for (NamedValue value : hyperlink.getChildArray())
            {
                String part = OdpHelpers.getElementText(value);
                if (part != null)
                {
                    text.append(part);
                }
            }
        }

        Portion portion = new Portion();
        paragraph.getPortions().add(portion);
        portion.setRawText(text.toString());
        OdpSpanReader.applyText(portion, null, context, stylesContext);
        OdpSpanReader.applyHyperlink(portion.getPortionFormat(), hyperlink, context);
    }
}
