package com.aspose.slides;

class ChartSeriesAdapter extends Trendline2
{
	ChartSeriesAdapter(ChartAxisHost host, AxisElement axisElement)
	{
		super(host, axisElement);
		computeTrendline();

		for (int i = 0; i < getChart().values.size(); i++)
		{
			DataPoint dp = new DataPoint();

			initPoint(dp);
			points.addItem(dp);

			dp.setYValue(getCoefficients()[1] * com.aspose.slides.ms.System.MathUtil.pow(getPointX(i), getCoefficients()[0]));
			dp.setXValue(getPointX(i));

			// Shift the point half a unit along x
			if (getChart().getAxes().horizontalAxis.getAxisFormat().isBetweenCategories())
				dp.setXValue(dp.getXValue() + 0.5);
		}
	}

	@Override
	protected void computeRegression(double[] x, double[] y)
	{
		// Fit in log-log space
		for (int i = 0; i < y.length; i++)
		{
			x[i] = com.aspose.slides.ms.System.MathUtil.log(x[i]);
			y[i] = com.aspose.slides.ms.System.MathUtil.log(y[i]);
		}

		// Let the parent do the job
		super.computeRegression(x, y);

		// Adjust the Y intercept
		getCoefficients()[1] = com.aspose.slides.ms.System.MathUtil.exp(getCoefficients()[1]);
	}
}
