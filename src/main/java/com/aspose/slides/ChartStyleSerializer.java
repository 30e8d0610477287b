package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContentStyle;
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
	 * Gives the chart the style number of its chart space's style element (c:style, or the
	 * c14:style choice, the same number plus 100); the chart counts its styles from 0. No style
	 * element leaves the chart's style as it is.
	 */
	static void writeChartStyle(IChart chart, AlternateContentStyle style)
	{
		if (style == null)
			return;
		if (style.getChoice() != null)
			((Chart) chart).setStyle((style.getChoice().getValue() & 0xFF) - 100 - 1);
		else if (style.getFallback() != null)
			((Chart) chart).setStyle(style.getFallback().getValue() - 1);
	}

	/**
	 * Writes the chart's style number into the style element: the c14:style choice (the number
	 * plus 100) with c:style as its fallback.
	 */
	static void readChartStyle(IChart chart, AlternateContentStyle style)
	{
		int number = chart.getStyle() + 1;
		style.choiceFactory.invoke().setValue((byte) (number + 100));
		style.fallbackFactory.create().setValue(number);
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
