package com.aspose.slides;

import com.aspose.slides.internal.odf.QuickStyleDefinition;
import com.aspose.slides.internal.packaging.RelatedPart;

/**
 * The quick style part of a diagram (dgm:styleDef), read into and written from the SmartArt
 * context as the colors and layout definition parts are.
 */
class QuickStyleDefinitionPart extends ChartPartBase
{
	public QuickStyleDefinitionPart(RelatedPart part, MathReadContext context)
	{
		super(part, context);
	}

	public QuickStyleDefinitionPart(RelatedPart part, PptxSerializationContext context)
	{
		super(part, context);
	}

	/**
	 * Scans the whole part. Each styleDef element replaces the previous quick style, so the last
	 * one wins. The definition read is kept under both names the context has for it (the quick
	 * style and the style definition the SmartArt reads). If there is none, the context keeps the
	 * quick style it had.
	 */
	void readQuickStyleDefinition(SmartArtContext context)
	{
		beginRead();

		while (getReader().read()) {
			// 1 is an element node
			if (getReader().getNodeType() == 1) {
				if (getReader().getLocalName().equals("styleDef")) {
					QuickStyleDefinition quickStyle = new QuickStyleDefinition(getReader());
					context.setQuickStyle(quickStyle);
					context.setStyleDefinition(quickStyle);
				}
			}
		}

		endRead();
	}

	/**
	 * Writes the style definition the SmartArt holds (a quick style chosen on the SmartArt
	 * replaces it). getStyleDefinition() is dereferenced directly, so a quick style must have
	 * been read or set before writing.
	 */
	void writeQuickStyleDefinition(SmartArtContext context)
	{
		beginWrite();

		context.getStyleDefinition().writeContent(null, getWriter(), "styleDef");

		endWrite();
	}
}
