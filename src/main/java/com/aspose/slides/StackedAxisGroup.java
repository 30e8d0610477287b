/*
 * Groups bubble-chart series on one pair of axes. The constructor creates and registers one
 * BubbleLayoutManager per series, then lays them all out together. getMaxValue returns the largest
 * bubble size across the non-empty points.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

class StackedAxisGroup extends AxisElementGroup
{
	StackedAxisGroup(ChartSeriesAdapter2[] series, AxisElementBase xAxisElement, AxisElementBase yAxisElement)
	{
		super(xAxisElement, yAxisElement);

		for (ChartSeriesAdapter2 item : series)
		{
			BubbleLayoutManager chartLayoutManager = new BubbleLayoutManager(this, item);
			axes.addItem(chartLayoutManager);

			registerLayout(chartLayoutManager);
		}

		// Runs after the loop, so the layout sees every series.
		layoutAll();
	}

	final double getMaxValue()
	{
		// Starting at zero means all-negative sizes give 0: sizes -5 and -2 yield 0, or 5 when the
		// series uses absolute values.
		double maxValue = 0;

		for (int k = 0; k < axes.size(); k++)
		{
			AxisElement categoryAxis = axes.get_Item(k);
			boolean allValuesAbsolute = categoryAxis.getSeriesAdapter().isAbsoluteValues();

			for (int i = 0; i < categoryAxis.dataPoints.size(); i++)
			{
				if (!categoryAxis.dataPoints.get_Item(i).getDataPoint().isEmpty())
				{
					// the largest bubble size (c:bubbleSize), which BubbleLayoutManager sizes the
					// bubbles against (not the y value)
					double thisElementSize = categoryAxis.dataPoints.get_Item(i).getDataPoint().getBubbleValue();

					if (allValuesAbsolute)
					{
						thisElementSize = MathUtil.abs(thisElementSize);
					}

					maxValue = maxValue < thisElementSize ? thisElementSize : maxValue;
				}
			}
		}

		return maxValue;
	}
}
