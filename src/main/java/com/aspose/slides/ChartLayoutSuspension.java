/*
 * Chart element with layout priority 20 that draws the chart layout's border while the layout is
 * disabled, then restores its previous enabled state.
 */
package com.aspose.slides;

class ChartLayoutSuspension extends com.aspose.slides.ChartElement {
	private final com.aspose.slides.ChartLayout chartData;

	ChartLayoutSuspension(com.aspose.slides.ChartLayout chartData) {
		this.chartData = chartData;
	}

	public int getLayoutPriority() {
		return 20;
	}

	@Override
	protected void draw() {
		boolean oldvalue = chartData.isEnabled();
		chartData.setEnabled(false);
		chartData.drawBorder();
		chartData.setEnabled(oldvalue);
	}
}
