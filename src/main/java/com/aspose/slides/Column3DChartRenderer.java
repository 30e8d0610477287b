/*
 * Draws a 3-D column for each non-empty point of the layout's secondary series list, one depth row
 * per series, then draws all collected data labels. The outer loop picks a series and its depth
 * offset z, and the inner loop walks the categories. For each point it builds a rectangle,
 * extrudes it with render3D and records an ElementBounds for its label. Date category axes are
 * rejected with NotImplementedException before anything is drawn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Chart 3D Column Renderer.
 *
 */
class Column3DChartRenderer
{
	static void renderColumns(float offsetY, double totalValue, int categoryCount, ChartLayout layout)
	{
		IRotation3D rotation = layout.getChart().getRotation3D();
		float rotX = rotation.getRotationY() & 0xFFFF;

		List<ChartSeriesAdapter2> series = layout.getSecondarySeriesList();

		AxisLayout layout1 = layout.getPrimaryAxis();
		AxisLayout layout2 = layout.getPrimaryCrossAxis();

		if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
			throw new NotImplementedException("Not implemented rendering of CategoryAxisType.Date for 3-D Column Chart");

		// Depth, gap depth and gap width are read as unsigned 16-bit percentages and turned into
		// fractions, so a depth of 100 gives 1.
		float maxDepth = (rotation.getDepthPercents() & 0xFFFF) / 100f;
		float sumGap = (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
		float sumOverlap = (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

		// A category slot is split into one column plus its gap, which together fill the slot. A
		// 100-wide slot with gap width 150 gives columnWidth 40 and gap 60, and the column starts
		// 30 into the slot.
		float width = layout.getBaseWall().getWidth() / categoryCount;
		float columnWidth = width / (sumOverlap + 1);
		float gap = sumOverlap * columnWidth;

		// Each series row takes maxDepth * width of depth, split the same way. With depth 1, width
		// 100 and gap depth 150, a column is 40 deep (magnification) and its gap is 60 (shiftZ).
		float sumWallOffsets = maxDepth * width;
		float magnification = sumWallOffsets / (sumGap + 1);
		float shiftZ = magnification * sumGap;

		float shiftX;
		int pointIndex;
		List<ElementBounds> boundsForText = new List<ElementBounds>();

		float z = 0;
		float zOffset = 0;
		for (int seriesIndex = 0; seriesIndex < series.size(); seriesIndex++)
		{
			// Series are visited last first unless the series axis is reversed, which undoes the
			// flip. pointIndex is reused further down as the data point index.
			pointIndex = series.size() - 1 - seriesIndex;
			if (layout.getSeriesAxis2().getAxis().isPlotOrderReversed())
				pointIndex = series.size() - 1 - pointIndex;

			ChartSeriesAdapter2 serie = series.get_Item(pointIndex);
			int index = serie.getIndex();
			List<DataPoint2> points = serie.getPoints();

			// Depth step of one series including its gap
			zOffset = magnification + shiftZ;
			// With right angle axes, row k sits at (k + 1) * zOffset - shiftZ / 2, which gives 70
			// for the first row in the example. Otherwise the rows run back from zero, and the
			// last row sits at -30.
			z = (seriesIndex + 1) * zOffset - shiftZ / 2;

			if (!rotation.getRightAngleAxes())
				z = -zOffset * (series.size() - 1 - seriesIndex) - shiftZ / 2;

			for (int dataIndex = 0; dataIndex < categoryCount; dataIndex++)
			{
				int newDataIndex;

				// At a Y rotation of 180 or more, categories are visited from last to first, and
				// the slot position follows the flipped index.
				if (rotX >= 180)
					newDataIndex = categoryCount - 1 - dataIndex;
				else
					newDataIndex = dataIndex;

				shiftX = newDataIndex * width + gap / 2;
				float x = layout.getBaseWall().getX() + shiftX;

				pointIndex = newDataIndex;
				if (layout1.getAxis().isPlotOrderReversed())
					pointIndex = categoryCount - 1 - pointIndex;

				// An index past the series' point count gives null, so a short series leaves those
				// categories empty.
				DataPoint2 point = (pointIndex >= points.size() ? null : (pointIndex < points.size() ? points.get_Item(pointIndex) : (DataPoint2)null));
				if (point == null || point.isEmpty())
					continue;

				// Height is the DoubleMath.difference of totalValue and the clamped value, scaled
				// by wall height over the cross axis range.
				float height = (float)DoubleMath.difference(totalValue, layout2.clampToRange(point.getValue())) / (float)(layout2.getMaxValue() - layout2.getMinValue()) * layout.getBaseWall().getHeight();

				if (layout2.getAxis().isPlotOrderReversed())
					height = -height;

				float y = layout.getBaseWall().getY() + height;

				LineGeometry geometry = new LineGeometry();
				try
				{
					// Position and size are converted to integers before the rectangle is built.
					// The negated height makes it span from y back to the wall's y.
					geometry.addIntRectangle(new RectangleConverter(TypeChecker.objectToInt(Float.valueOf(x), 13), TypeChecker.objectToInt(Float.valueOf(y), 13), TypeChecker.objectToInt(Float.valueOf(columnWidth), 13), -TypeChecker.objectToInt(Float.valueOf(height), 13)));
					point.render3D(geometry, magnification, z, new Direction2D(1, 0));
				}
				finally
				{
					// The geometry is disposed even when render3D throws.
					geometry.dispose();
				}

				// Unlike the bar renderer, zero height is not negative here. The label is anchored
				// at the column's horizontal centre and at offsetY + height vertically.
				boolean isNegative = DoubleMath.difference(height, 0) < 0;
				PointF2 pointText = new PointF2(x + columnWidth / 2, (offsetY + height));
				boundsForText.addItem(new ElementBounds(index, pointIndex, pointText.toPoint(), isNegative, z));
			}
		}

		ChartDataLabelLayout.drawDataLabels(boundsForText, layout);
	}
}
