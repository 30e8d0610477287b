/*
 * Draws a 3-D bar for each non-empty point of the layout's secondary series list, then draws their
 * data labels. renderBars walks categories in the outer loop and series in the inner loop, and can
 * reverse either order by the view angle or the Y rotation. For each point it builds a rectangle,
 * extrudes it with render3D at one shared depth offset z, and records an ElementBounds. The
 * collected bounds are passed to drawDataLabels at the end.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * 3D Bar chart renderer.
 *
 */
class Bar3DChartRenderer
{
	static void renderBars(float zeroPos, double sumOfValues, int categorySeriesCount, ChartLayout layout)
	{
		IRotation3D rotation = layout.getChart().getRotation3D();
		float rotationY = rotation.getRotationY() & 0xFFFF;
		AxisLayout layout1 = layout.getPrimaryAxis();
		AxisLayout layout2 = layout.getPrimaryCrossAxis();

		List<ChartSeriesAdapter2> series = layout.getSecondarySeriesList();

		int seriesCount = series.size();
		// Each category gets an equal share of the wall width: a 300-wide wall with 3 categories
		// gives slots 100 wide. Rotation values are masked with 0xFFFF so they read as unsigned
		// 16-bit numbers.
		float categoryWidth = layout.getBaseWall().getWidth() / categorySeriesCount;
		float barWidth = layout.getBaseWall().computeBarWidth(false, categorySeriesCount, seriesCount);
		float maxDepth = layout.getBaseWall().getDepth() * ((rotation.getDepthPercents() & 0xFFFF) / 100f);

		float width = barWidth;
		// Gap width is a percentage of one bar's width and gap depth a percentage of the usable
		// depth. A gap width of 150 with bars 20 wide gives 30, and half of that is placed before
		// the first bar of each category. Both values come from the group of the first chart
		// series, so every series shares them.
		float gapWidth = (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) * width / 100;
		float gapDepth = (layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f * maxDepth;
		List<ElementBounds> boundsForText = new List<ElementBounds>();

		float z = 0;
		// Every bar uses the same z. With right angle axes it sits behind the full depth plus half
		// the gap; otherwise it sits half the gap in front of zero.
		if (rotation.getRightAngleAxes())
		{
			z = maxDepth + gapDepth / 2;
		}
		else
		{
			z = -gapDepth / 2;
		}

		float x;
		for (int seriesIndex = 0; seriesIndex < categorySeriesCount; seriesIndex++)
		{
			int dataIndex = seriesIndex;
			if (layout.getViewAngle() > 180)
				dataIndex = categorySeriesCount - 1 - seriesIndex;
			for (int j = 0; j < series.size(); j++)
			{
				int index = j;
				// Reversing the series index also moves the bar, because x is built from index.
				// Each series' bar therefore keeps its slot while the visiting order flips.
				if (rotationY > 180)
					index = seriesCount - 1 - j;

				ChartSeriesAdapter2 serie = series.get_Item(index);
				int serieIndex = serie.getIndex();

				x = layout.getBaseWall().getX() + (dataIndex * categoryWidth + gapWidth / 2 + index * width);

				int realIndex = dataIndex;
				// realIndex picks the data point and is reversed when the category axis is
				// reversed. A series with fewer points than categories is skipped for the missing
				// ones.
				if (layout1.getAxis().isPlotOrderReversed())
					realIndex = categorySeriesCount - 1 - dataIndex;
				if (realIndex > (serie.getPoints().size() - 1))
					continue;
				DataPoint2 point = serie.getPoints().get_Item(realIndex);

				if (point == null || point.isEmpty())
					continue;
				// Height is the DoubleMath.difference of sumOfValues and the value clamped to the
				// cross axis range, scaled by wall height over that range. With a 0..100 axis and
				// a 200-high wall, each unit of value is 2 units high.
				float height = (float)DoubleMath.difference(sumOfValues, layout2.clampToRange(point.getValue())) / (float)(layout2.getMaxValue() - layout2.getMinValue()) * layout.getBaseWall().getHeight();

				if (layout2.getAxis().isPlotOrderReversed())
					height = -height;

				float y = layout.getBaseWall().getY() + height;

				LineGeometry geometry = new LineGeometry();
				try
				{
					// A zero-height bar is drawn one unit tall so it still has a face. Otherwise
					// the height is negated so the rectangle spans from y back to the wall's y.
					if (height == 0)
						geometry.addRectangle(new RectangleF(x, y, width, 1));
					else
						geometry.addRectangle(new RectangleF(x, y, width, -height));
					point.render3D(geometry, maxDepth, z, new Direction2D(1, 0));
				}
				finally
				{
					// The geometry is disposed even when render3D throws.
					geometry.dispose();
				}

				// Zero height counts as negative here, and computeLabelCenter is told so when it
				// places the label.
				boolean isNegative = DoubleMath.difference(height, 0) <= 0;
				PointF2 pointText = ChartDataLabelLayout.computeLabelCenter(layout, x, width, zeroPos, height, isNegative).getLocation();
				boundsForText.addItem(new ElementBounds(serieIndex, realIndex, pointText.toPoint(), isNegative, z));
			}
		}
		ChartDataLabelLayout.drawDataLabels(boundsForText, layout);
	}
}
