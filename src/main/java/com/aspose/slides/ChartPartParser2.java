/*
 * Reads and writes a chart part's chartSpace XML. Reading walks the part's reader, parses each
 * chartSpace element and records its plot area in a fresh ChartPartContext. It then picks or
 * creates the target chart and hands everything to ChartPptxSerializer.writeChart. Writing builds
 * a ChartSpaceElementData through ChartPptxSerializer.writeChartPart and emits it as chartSpace.
 * Each direction is bracketed by its begin and end calls on the base.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartSpaceElementData;
import com.aspose.slides.internal.odf.GraphicFrameElement;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.ms.System.StringUtil;

class ChartPartParser2 extends ChartPartBase
{
	public ChartPartParser2(RelatedPart part, MathReadContext context)
	{
		super(part, context);
	}

	public ChartPartParser2(RelatedPart part, PptxSerializationContext context)
	{
		super(part, context);
	}

	private IChart findOrCreateChart(ShapeCollection shapes, IChart chartOfTemplateTo, ChartSpaceElementData chartSpaceElementData)
	{
		// Exactly one of shapes and chartOfTemplateTo must be given; passing both or neither
		// throws.
		if (shapes != null && chartOfTemplateTo != null
			|| shapes == null && chartOfTemplateTo == null)
		{
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong use of ChartPartParser.ReadPart() - ", "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
		}

		return chartOfTemplateTo != null
			? chartOfTemplateTo
			: shapes.addChart(ChartPptxSerializer.resolveElementId(chartSpaceElementData.getChart().getPlotArea(), 0));
	}

	IChart readPart(IShapeCollection shapesOrNull, IChart chartOfTemplateToOrNull, GraphicFrameElement frame, LayoutRenderer renderer)
	{
		IChart chart = null;

		ChartPartContext chartPartContext = new ChartPartContext(renderer);

		this.beginRead();
		while (this.getReader().read())
		{
			if (this.getReader().getNodeType() == 1)
			{
				if (this.getReader().getLocalName().equals("chartSpace"))
				{

					ChartSpaceElementData chartSpaceElementData = new ChartSpaceElementData(this.getReader());

					// The plot area is stored before writeChart runs, so the serializer can reach
					// it through the context.
					chartPartContext.setSharedData(chartSpaceElementData.getChart().getPlotArea());

					chart = this.findOrCreateChart((ShapeCollection)shapesOrNull, chartOfTemplateToOrNull, chartSpaceElementData);

					ChartPptxSerializer.writeChart(chart, frame, chartSpaceElementData, chartPartContext);
				}
			}
		}
		this.endRead();

		// Stays null when the part has no chartSpace element; with several, the last chart handled
		// is returned.
		return chart;
	}

	void writePart(IChart chart, GraphicFrameElement chartFrame, ThemeContext context)
	{
		IdContext idContext = new IdContext(context);

		this.beginWrite();
		ChartSpaceElementData csd = new ChartSpaceElementData();
		ChartPptxSerializer.writeChartPart(chart, csd, chartFrame, idContext);

		csd.writeTo(null, this.getWriter(), "chartSpace");

		this.endWrite();
	}
}
