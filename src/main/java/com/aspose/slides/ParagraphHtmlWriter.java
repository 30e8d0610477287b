/*
 * Writes the HTML for a paragraph's bullet: a span of class "portion" whose inline style combines
 * computed margins with the bullet CSS. The span holds the bullet text and, for bullet type 3, an
 * img built from the bullet picture. All values come from the paragraph's effective format and the
 * template context, whose local map must hold the parent text frame and a table flag.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class ParagraphHtmlWriter extends TemplateWriterBase<Paragraph>
{
	public ParagraphHtmlWriter(TemplateContext<Paragraph> context, com.aspose.slides.internal.io.TextWriter formatter)
	{
		super(context, formatter);
	}

	private String getPictureUrl(Paragraph para)
	{
		return BulletImageUrlBuilder.buildUrl(para.getParagraphFormat().getEffective().getBullet().getPicture().getImage(), getContext());
	}

	private String getParagraphStyle(Paragraph para, TextFrame tf, boolean isCell)
	{
		return TextCssWriter.bulletCss(para.getParagraphFormat().getEffective(), tf.getTextFrameFormat().getEffective(), isCell,
			getContext());
	}

	private String getImageStyle(Paragraph para)
	{
		return TextCssWriter.bulletSizeCss(para.getParagraphFormat().getEffective(), getContext());
	}

	@Override
	public void onFinish()
	{
		Paragraph p = getContext().getObject();

		TextFrame tf = (TextFrame)getContext().getLocal().get("parent");
		// Unboxing throws if the context has no "tableContent" entry, so the caller must set it
		// before onFinish.
		boolean isCell = (Boolean)getContext().getLocal().get("tableContent");
		IParagraphFormatEffectiveData peff = p.getParagraphFormat().getEffective();

		Boolean attributeFlag = false;

		// The order is left, top, right, bottom; top and bottom stay zero.
		double[] margins = new double[] {0, 0, 0, 0};

		margins[0] = -MathUtil.asDouble(peff.getIndent());
		// The right margin is the indent less the bullet width. An indent of -20 gives margin-left
		// 20 and, for any bullet type but 3, margin-right -20 - 12 = -32; type 3 subtracts the
		// bullet height instead of 12.
		margins[2] = MathUtil.asDouble(peff.getIndent());

		if (peff.getBullet().getType() == 3)
		{
			margins[2] -= (double)TextCssWriter.bulletHeight(peff, getContext());
		}
		else
		{
			margins[2] -= 12;
		}

		String bulletSign = peff.getBullet().getActualBulletValue();

		// The margin declarations come first and the bullet CSS from getParagraphStyle is appended
		// after them.
		final String divStyle = StringUtil.concat(StringUtil.concat("margin-left: ", FloatingPointChecks.toCssNumber(margins[0]), "px; margin-top: ",
			FloatingPointChecks.toCssNumber(margins[1]), "px; margin-right: ", FloatingPointChecks.toCssNumber(margins[2]), "px; margin-bottom: ",
			FloatingPointChecks.toCssNumber(margins[3]), ""), getParagraphStyle(p, tf, isCell));
		writeText("\r\n\r\n");
		writeText("\r\n<span");
		writeText(" class=\"portion\"");
		writeItems("style", TemplateAttributes.attributeText(" style=\"", 1893), TemplateAttributes.attributeText("\"", 1913),
			TemplateAttributes.attributeValue(TemplateAttributes.attributeText("", 1901), TemplateAttributes.attributeText(divStyle, 1901), attributeFlag));
		writeText(">\r\n");
		writeText("    ");
		writeString(bulletSign);
		writeText("\r\n");

		// Only type 3 writes an img, sized by bulletSizeCss, matching the bullet height subtracted
		// from the right margin above.
		if (peff.getBullet().getType() == 3)
		{
			writeText("        <img");
			writeItems("src", TemplateAttributes.attributeText(" src=\"", 2025), TemplateAttributes.attributeText("\"", 2064),
				TemplateAttributes.attributeValue(TemplateAttributes.attributeText("", 2031), TemplateAttributes.attributeText(getPictureUrl(p), 2031), attributeFlag));
			writeItems("style", TemplateAttributes.attributeText(" style=\"", 2065), TemplateAttributes.attributeText("\"", 2110),
				TemplateAttributes.attributeValue(TemplateAttributes.attributeText("", 2073), TemplateAttributes.attributeText(getImageStyle(p), 2073), attributeFlag));
			writeText(" />\r\n");
		}

		writeText("</span>");
	}
}
