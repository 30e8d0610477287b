package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Writes a paragraph as a div: its margins and paragraph CSS as the style, then its bullet (the
 * "bullet" template, ParagraphHtmlWriter) when it has one, then each portion (the portion
 * template, PortionHtmlWriter), each written by its template writer as TemplateProcessor would
 * pick it. The locals are
 * those TextFrameRenderer and TableHtmlWriter set: "parent" the text frame, "parentContainerSize"
 * the size of the shape or cell, "tableContent" whether the paragraph is in a table cell, and for
 * a cell "margins", the cell's margins in left, top, right, bottom order.
 */
class ParagraphTemplate extends TemplateWriterBase<Paragraph>
{
	public ParagraphTemplate(TemplateContext<Paragraph> context, TextWriter writer)
	{
		super(context, writer);
	}

	@Override
	public void onFinish()
	{
		Paragraph paragraph = getContext().getObject();
		TextFrame textFrame = (TextFrame)getContext().getLocal().get("parent");
		boolean isCell = (Boolean)getContext().getLocal().get("tableContent");
		IParagraphFormatEffectiveData peff = paragraph.getParagraphFormat().getEffective();

		// A cell's paragraphs stand at the cell's margins; the others are placed in the shape by
		// TextCssWriter.marginOffsets, which takes the font of the first portion. A paragraph
		// without portions stands at its own and the frame's left and right margins.
		double[] margins;
		if (getContext().getLocal().containsKey("margins"))
		{
			margins = (double[])getContext().getLocal().get("margins");
		}
		else if (paragraph.getPortions().getCount() > 0)
		{
			margins = TextCssWriter.marginOffsets(peff, textFrame, (SizeF)getContext().getLocal().get("parentContainerSize"), getContext());
		}
		else
		{
			ITextFrameFormatEffectiveData frameFormat = textFrame.getTextFrameFormat().getEffective();
			margins = new double[] { peff.getMarginLeft() + frameFormat.getMarginLeft(), 0,
				peff.getMarginRight() + frameFormat.getMarginRight(), 0 };
		}

		String style = StringUtil.concat(StringUtil.concat("margin-left: ", FloatingPointChecks.toCssNumber(margins[0]), "px; margin-top: ",
			FloatingPointChecks.toCssNumber(margins[1]), "px; margin-right: ", FloatingPointChecks.toCssNumber(margins[2]), "px; margin-bottom: ",
			FloatingPointChecks.toCssNumber(margins[3]), "px; "), TextCssWriter.paragraphCss(peff, getContext()));

		writeText("\r\n<div");
		writeText(" class=\"paragraph\"");
		writeText(" style=\"");
		writeString(style);
		writeText("\">");

		// The bullet takes its font from the first portion, so a paragraph without portions gets
		// none.
		byte bulletType = peff.getBullet().getType();
		if (bulletType != BulletType.None && bulletType != BulletType.NotDefined && paragraph.getPortions().getCount() > 0)
		{
			new ParagraphHtmlWriter(getContext(), writer).onFinish();
		}

		for (int i = 0; i < paragraph.getPortions().getCount(); i++)
		{
			Portion portion = (Portion)paragraph.getPortions().get_Item(i);
			TemplateContext<Portion> portionContext = getContext().subModel(portion);
			portionContext.getLocal().put("parentTextFrame", textFrame);
			portionContext.getLocal().put("tableContent", isCell);
			new PortionHtmlWriter(portionContext, writer).onFinish();
		}

		writeText("</div>\r\n");
	}
}
