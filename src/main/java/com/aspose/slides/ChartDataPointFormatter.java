package com.aspose.slides;

import com.aspose.slides.internal.odf.DataPointElement;

/**
 * Writes and reads per-point formatting. A point element is added only when the format has
 * content, so empty formats add nothing.
 */
class ChartDataPointFormatter
{
	public static void applyLevelFormat(ChartDataPointLevel level,
			DataPointElement.Collection point, ChartSaveContext context)
	{
		// A null collection means nothing is written.
		if (point == null)
			return;

		if (level.getFormat() != null && FormatSerializer.hasContent(level.getFormat(), null))
		{
			DataPointElement pointx = point.addNew();
			// The level index is masked as unsigned.
			pointx.setIndex(level.getLevelIndex() & 0xFFFFFFFFL);
			FormatSerializer.save(level.getFormat(), pointx.getOrCreateShapeProperties(), context, null, false);
		}
	}

	public static void applyPointFormat(IChartDataPoint dataPoint, DataPointElement.Collection point, long index, ChartSaveContext context)
	{
		if (point == null)
			return;

		if (FormatSerializer.hasContent(dataPoint.getFormat(), null))
		{
			// This requires the concrete ChartDataPoint; the marker is written along with the
			// shape properties.
			ChartDataPoint chartDataPoint = (ChartDataPoint)dataPoint;
			DataPointElement pointx = point.addNew();
			pointx.setIndex(index);
			pointx.getMarkerHolder().set(chartDataPoint.getMarkerInternal().toElement());
			FormatSerializer.save(dataPoint.getFormat(), pointx.getOrCreateShapeProperties(), context, null, false);
		}
	}

	public static void readPointFormat(IChartDataPoint dataPoint, DataPointElement point, ChartLoadContext context)
	{
		// A null point leaves the data point's format and marker unchanged.
		if (point == null)
			return;

		FormatSerializer.load(dataPoint.getFormat(), point.getShapeProperties(), context);
		((ChartDataPoint)dataPoint).getMarkerInternal().load(point.getMarker());
	}


	public static void applyNativeFormat(FormattedElement series, DataPointElement.Collection point, long index, ChartSaveContext context)
	{
		if (point != null && series.getFormat() != null && FormatSerializer.hasContent(series.getFormat(), null))
		{
			DataPointElement pointx = point.addNew();
			pointx.setIndex(index);
			FormatSerializer.save(series.getFormat(), pointx.getOrCreateShapeProperties(), context, null, false);
		}
	}
}
