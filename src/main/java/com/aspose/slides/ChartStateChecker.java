package com.aspose.slides;

/**
 * Questions the 3-D chart code asks about a chart type code (see ChartTypeCharacterizer). The
 * solid builders (ChartElementFactory) get the raw type of a 3-D column or bar chart as their
 * orientation: bar types lie along the horizontal axis, so their solids are rotated and built
 * reversed, column types stand upright and are built forward.
 */
class ChartStateChecker
{
	/**
	 * True for bar types: the solid is turned so that it grows along the horizontal axis.
	 */
	static boolean isRotated(int orientation)
	{
		return ChartTypeCharacterizer.isChartTypeBar(orientation);
	}

	/**
	 * True for bar types: the solid's coordinates are swapped and mirrored.
	 */
	static boolean isReversed(int orientation)
	{
		return ChartTypeCharacterizer.isChartTypeBar(orientation);
	}

	/**
	 * True for column types: the solid's outline lies along the horizontal base.
	 */
	static boolean isHorizontal(int orientation)
	{
		return ChartTypeCharacterizer.isChartTypeColumn(orientation);
	}

	/**
	 * True for column types: the solid is built as it stands, without swapping coordinates.
	 */
	static boolean isForward(int orientation)
	{
		return ChartTypeCharacterizer.isChartTypeColumn(orientation);
	}

	/**
	 * True when the chart draws its bars horizontally (a bar chart).
	 */
	static boolean isHorizontalType(int chartType)
	{
		return ChartTypeCharacterizer.isChartTypeBar(chartType);
	}

	static boolean isBarChartType(int chartType)
	{
		return ChartTypeCharacterizer.isChartTypeBar(chartType);
	}

	/**
	 * Pie and doughnut charts have no axes and so no grid lines.
	 */
	static boolean hasNoGridLines(int chartType)
	{
		return ChartTypeCharacterizer.isChartTypePie(chartType)
				|| ChartTypeCharacterizer.isChartTypeDoughnut(chartType);
	}

	/**
	 * A flat (2-D) chart is not turned: its 3-D rotation reads as 0.
	 */
	static boolean isRotationLocked(Chart chart)
	{
		return ChartTypeCharacterizer.is2DChart(chart.getType());
	}
}
