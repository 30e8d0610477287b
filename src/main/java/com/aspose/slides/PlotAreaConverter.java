/*
 * Converts a plot area between the chart model and its element data in both directions. toPlotArea
 * needs non-null element data. It reads the shape properties into the plot area's format and the
 * layout into its PlotAreaData, then keeps the extension list as it is. fromPlotArea writes the
 * same three parts back from the model. Both cast the plot area to ChartPlotArea, so other
 * implementations fail.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PlotAreaElementData;
import com.aspose.slides.ms.System.FloatChecks;

class PlotAreaConverter
{
	public static void toPlotArea(IChartPlotArea plotArea, PlotAreaElementData plotAreaElementData, MathReadContext context)
	{
		if (plotAreaElementData == null)
		{
			throw new com.aspose.slides.exceptions.Exception("plotAreaElementData must not be null.");
		}

		ChartFormatSerializer.readFormat(plotArea.getFormat(), plotAreaElementData.getShapeProperties(), context);

		ChartPlotArea chartPlotArea = (ChartPlotArea)plotArea;
		PlotAreaData plotAreaData = chartPlotArea.getPlotAreaData();
		LayoutSerializer.read(plotAreaData, plotAreaElementData.getLayout());

		// Only a complete layout, with width, height, x and y all numbers, turns automatic
		// placement off; if any of them is NaN the flag keeps its earlier value.
		if (!(FloatChecks.isNaN(plotAreaData.getWidth()) || FloatChecks.isNaN(plotAreaData.getHeight()) ||
			FloatChecks.isNaN(plotAreaData.getX()) || FloatChecks.isNaN(plotAreaData.getY())))
		{
			chartPlotArea.locationAutocalculated = false;
		}

		plotAreaData.setLayoutOptions(plotAreaElementData.getExtLst());
	}

	public static void fromPlotArea(IChartPlotArea plotArea, PlotAreaElementData plotAreaElementData, PptxSerializationContext context)
	{
		ChartFormatSerializer.writeFormat(plotArea.getFormat(), plotAreaElementData.getShapePropertiesFactory(), context, null, false);

		PlotAreaData plotAreaData = ((ChartPlotArea)plotArea).getPlotAreaData();
		LayoutSerializer.write(plotAreaData, plotAreaElementData.getLayoutFactory());
		plotAreaElementData.getExtLstSetter().set(plotAreaData.getLayoutOptions());
	}
}
