/*
 * Builds a simple moving average trendline. For each index from period minus 1 onward, the point's
 * y value is the mean of the non-empty values among the last period entries.
 */
package com.aspose.slides;

class SimpleMovingAverage extends Trendline2
{
	SimpleMovingAverage(ChartAxisHost axisHost, AxisElement axis)
	{
		super(axisHost, axis);
		computeTrendline();
		int period = getTrendlineModel().getTrendline().getPeriod() & 0xFF;
		for (int i = period - 1; i < getChart().values.size(); i++)
		{
			double sum = 0;
			int count = 0;
			for (int j = i - period + 1; j <= i; j++)
			{
				if (!getChart().values.get_Item(j).isEmpty())
				{
					count++;
					sum += getChart().values.get_Item(j).getValue();
				}
			}
			DataPoint dataPoint = new DataPoint();
			initPoint(dataPoint);
			points.addItem(dataPoint);
			// When none of the values is non-empty the sum is 0, so y becomes 0. With period 3 and
			// values 2, empty, 4, the point gets y 6/2 = 3.
			if (count == 0)
			{
				count = 1;
			}
			dataPoint.setYValue((sum / count));
			dataPoint.setXValue(getPointX(i));

			boolean isOverlap = getChart().getAxes().categoryAxis.getAxis().isBetweenCategories();
			if (isOverlap)
			{
				dataPoint.setXValue((dataPoint.getXValue() + 0.5));
			}
		}
	}

	@Override
	protected void computeRegression(double[] xArray, double[] yArray)
	{
	}
}
