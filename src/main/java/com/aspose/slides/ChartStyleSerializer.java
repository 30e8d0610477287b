package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartFormatSettings;
import com.aspose.slides.internal.packaging.RelatedPart;

/**
 * Reads and writes a chart's style part (/ppt/charts/styleN.xml, its cs:chartStyle root): the
 * format settings of the chart's elements the chart's style builder holds beside its color style
 * set. The settings are kept as read, with their namespace declarations, and written back so.
 */
class ChartStyleSerializer extends ChartPartBase
{
	public ChartStyleSerializer(RelatedPart part, MathReadContext context)
	{
		super(part, context);
	}

	public ChartStyleSerializer(RelatedPart part, PptxSerializationContext context)
	{
		super(part, context);
	}

	/**
	 * Gives the builder the format settings the part holds; a part without a chartStyle element
	 * leaves the builder's settings as they were.
	 */
	final void read(ChartStyleBuilder builder)
	{
		beginRead();
		while (getReader().read())
		{
			// node type 1 is an element
			if (getReader().getNodeType() == 1 && "chartStyle".equals(getReader().getLocalName()))
			{
				builder.setFormatSettings(new ChartFormatSettings(getReader()));
			}
		}
		endRead();
	}

	/**
	 * Writes the builder's format settings as the part's root.
	 */
	final void write(ChartStyleBuilder builder)
	{
		beginWrite();
		builder.getFormatSettings().writeContent("cs", getWriter(), "chartStyle");
		endWrite();
	}
}
