package com.aspose.slides;

import com.aspose.slides.internal.odf.DataPointElement;

/**
 * Writes and reads per-point formatting. A point element is added only when the format (or, for
 * a data point, its marker) has content, so empty formats add nothing.
 */
class ChartDataPointFormatter
{
	public static void applyLevelFormat(ChartDataPointLevel level,
			DataPointElement.Collection point, IdContext context)
	{
		// A null collection means nothing is written.
		if (point == null)
			return;

		if (level.getFormat() != null && ChartFormatSerializer.hasFormat(level.getFormat(), null))
		{
			DataPointElement pointx = point.addNew();
			// The level index is masked as unsigned.
			pointx.setIndex(level.getLevelIndex() & 0xFFFFFFFFL);
			ChartFormatSerializer.writeFormat(level.getFormat(), pointx.getOrCreateShapeProperties(), context.getContext().getPptxContext(), null, false);
		}
	}

	public static void applyPointFormat(IChartDataPoint dataPoint, DataPointElement.Collection point, long index, IdContext context)
	{
		if (point == null)
			return;

		// This requires the concrete ChartDataPoint; a point whose marker has a symbol, size or
		// format of its own is written even when its own format is empty.
		ChartDataPoint chartDataPoint = (ChartDataPoint)dataPoint;
		com.aspose.slides.internal.odf.MarkerElement marker = chartDataPoint.getMarkerInternal().toElement();
		if (ChartFormatSerializer.hasFormat(dataPoint.getFormat(), null) || marker.getSymbol() != null
				|| marker.getSize() != null || marker.getShapeProperties() != null)
		{
			DataPointElement pointx = point.addNew();
			pointx.setIndex(index);
			pointx.getMarkerHolder().set(marker);
			ChartFormatSerializer.writeFormat(dataPoint.getFormat(), pointx.getOrCreateShapeProperties(), context.getContext().getPptxContext(), null, false);
		}
	}

	public static void readPointFormat(IChartDataPoint dataPoint, DataPointElement point, LayoutRenderer context)
	{
		// A null point leaves the data point's format and marker unchanged.
		if (point == null)
			return;

		ChartFormatSerializer.readFormat(dataPoint.getFormat(), point.getShapeProperties(), context.getReadContext());
		((ChartDataPoint)dataPoint).getMarkerInternal().load(point.getMarker());
	}


	public static void applyNativeFormat(ChartSeries series, DataPointElement.Collection point, long index, IdContext context)
	{
		if (point != null && series.getFormat() != null && ChartFormatSerializer.hasFormat(series.getFormat(), null))
		{
			DataPointElement pointx = point.addNew();
			pointx.setIndex(index);
			ChartFormatSerializer.writeFormat(series.getFormat(), pointx.getOrCreateShapeProperties(), context.getContext().getPptxContext(), null, false);
		}
	}
}
