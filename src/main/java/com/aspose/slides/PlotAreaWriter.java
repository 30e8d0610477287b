/*
 * Moves the stored plot area pieces between PlotAreaData and a plot area element. writePlotArea
 * sets the layout, size, position and offset, and the format goes into the extension content;
 * readPlotArea does the reverse. Both cast to ChartPlotArea, and writing takes its serialization
 * context from the IdContext's theme context.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartSpaceElement;
import com.aspose.slides.internal.odf.PlotAreaElement;

class PlotAreaWriter
{
	public static void writePlotArea(IChartPlotArea plotArea, ChartSpaceElement chart, IdContext context)
	{
		PlotAreaElement ePlotArea = chart.getChartElement().getPlotArea();
		PlotAreaData plotAreaData = ((ChartPlotArea)plotArea).getPlotAreaData();
		ePlotArea.layoutSetter().set(plotAreaData.getLayout());
		ePlotArea.sizeSetter().set(plotAreaData.getSizeValue());
		ePlotArea.getExtension().positionSetter().set(plotAreaData.getPositionValue());
		// Content must be created here, since the next two lines reach it through getContent to
		// set the offset and write the format.
		ePlotArea.getExtension().contentFactory().create();
		ePlotArea.getExtension().getContent().offsetSetter().set(plotAreaData.getOffsetValue());
		ChartFormatSerializer.writeFormat(plotArea.getFormat(), ePlotArea.getExtension().getContent().shapePropertiesFactory(),
				context.getContext().getSerializationContext(), null, false);
	}

	public static void readPlotArea(IChartPlotArea plotArea, PlotAreaElement ePlotArea, MathReadContext context)
	{
		ChartPlotArea chartPlotArea = (ChartPlotArea)plotArea;
		// Every read first turns automatic placement back on, whatever an earlier read left there.
		chartPlotArea.locationAutocalculated = true;

		PlotAreaData plotAreaData = chartPlotArea.getPlotAreaData();
		plotAreaData.setSizeValue(ePlotArea.getSize());
		plotAreaData.setPositionValue(ePlotArea.getExtension().getPosition());
		plotAreaData.setLayout(ePlotArea.getLayout());
		// With no extension content, the offset and the plot area format keep their earlier
		// values.
		if (ePlotArea.getExtension().getContent() != null)
		{
			plotAreaData.setOffsetValue(ePlotArea.getExtension().getContent().getOffset());
			ChartFormatSerializer.readFormat(plotArea.getFormat(), ePlotArea.getExtension().getContent().getShapeProperties(), context);
		}
	}
}
