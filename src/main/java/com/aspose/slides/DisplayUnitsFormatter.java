/*
 * Supplies the display-units label of an axis with its text, style, colour and rotation value. The
 * label text depends on the axis's display unit code, and style and colour come from the owning
 * chart. The rotation value starts flagged as default until setCurrentValue is called.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.TextStyle;

class DisplayUnitsFormatter {
	private int currentValue;
	private boolean usingDefault;
	private final AxisLayout context;
	private ChartElementFormatter renderer;

	public final void setCurrentValue(int value) {
		this.currentValue = value;
		this.usingDefault = false;
	}

	public final boolean isUsingDefault() {
		return usingDefault;
	}

	private final int getDisplayUnit2() {
		return this.context.getAxis().getDisplayUnit();
	}

	public final String getDisplayUnitLabel() {
		// For example, code 5 gives Millions; 0 and any code not listed give None.
		switch (this.getDisplayUnit2()) {
			case 1:
				return "Hundreds";
			case 2:
				return "Thousands";
			case 5:
				return "Millions";
			case 8:
				return "Billions";
			case 9:
				return "Trillions";
			default:
				return "None";
		}
	}

	public final int getCurrentValue() {
		return currentValue;
	}

	final TextStyle createTextFormat() {
		return this.context.getChartContext().getChart()
				.getTitleTextStyle(this.context.getAxis().getDisplayUnitsLabel().getTextFormat());
	}

	public final ArgbColor createChartFormat() {
		Chart chart = this.context.getChartContext().getChart();
		// Base colour is picked by chart style: if style plus one exceeds 40 (style 40 or above),
		// text colour 1 is used, otherwise 0. For example, style 40 gives 41, so colour 1.
		ArgbColor brush = new ArgbColor();
		((chart.getStyle() + 1) > 40 ? chart.getStyleTextColor((byte) 1)
				: chart.getStyleTextColor((byte) 0)).copyTo(brush);
		// The label's own text format may then override the base colour, which is passed in as a
		// copy.
		chart.getTextColor(this.context.getAxis().getDisplayUnitsLabel().getTextFormat(), brush.copy()).copyTo(brush);
		return brush;
	}

	public DisplayUnitsFormatter(final AxisLayout context) {
		this.context = context;
		this.renderer = new ChartElementFormatter(null, context.getChartContext(), this);

		// Stays true until setCurrentValue is called.
		usingDefault = true;
	}


}
