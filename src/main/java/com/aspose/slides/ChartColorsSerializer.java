package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorStyleElement;
import com.aspose.slides.internal.packaging.RelatedPart;

/**
 * Reads and writes a chart's colors part (/ppt/charts/colorsN.xml, its cs:colorStyle root): the
 * color style set the chart's style builder takes its series colours from.
 */
class ChartColorsSerializer extends ChartPartBase
{
	public ChartColorsSerializer(RelatedPart part, MathReadContext context)
	{
		super(part, context);
	}

	public ChartColorsSerializer(RelatedPart part, PptxSerializationContext context)
	{
		super(part, context);
	}

	/**
	 * Gives the builder the color style set the part holds; a part without a colorStyle element
	 * leaves the builder's set as it was.
	 */
	final void read(ChartStyleBuilder builder)
	{
		beginRead();
		while (getReader().read())
		{
			// node type 1 is an element
			if (getReader().getNodeType() == 1 && "colorStyle".equals(getReader().getLocalName()))
			{
				builder.setStyleSet(new ColorStyleElement(getReader()));
			}
		}
		endRead();
	}

	/**
	 * Writes the builder's color style set as the part's root (the element declares its own
	 * namespaces).
	 */
	final void write(ChartStyleBuilder builder)
	{
		beginWrite();
		builder.getStyleSet().writeContent("cs", getWriter(), "colorStyle");
		endWrite();
	}
}
