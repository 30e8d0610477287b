/*
 * Positions chart data labels and draws their text. drawDataLabels walks a list of ElementBounds,
 * each naming a series index, a point index, an anchor point, two placement flags and a value
 * passed to drawing. For each entry it measures the label, sets label.labelRenderer.bounds through
 * DataLabelHelper.positionDataLabel and hands those bounds to drawDataLabelAt, which converts them
 * to float for drawDataLabel. drawDataLabel skips hidden labels and re-runs positioning for 3D
 * charts. It then builds the category, value and bubble-size text, pads the background into the
 * same bounds, draws an optional legend key and places the text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class ChartDataLabelLayout {

	/**
	 * Returns a point centered horizontally on the client rectangle, half a label size above
	 * (Position true) or below (false) its bottom edge clientY + clientHeight. With labelSize 20,
	 * clientY 100 and clientHeight 50, y is 140 when Position is true and 160 when false.
	 */
	static com.aspose.slides.internal.drawing.PointF2 computeLabelCenter(
			com.aspose.slides.ChartLayout chartLayout,
			float clientX,
			float clientWidth,
			float clientY,
			float clientHeight,
			boolean Position) {
		float halfLabelSize = com.aspose.slides.ChartConstants.labelSize / 2.0F;
		float shiftOrRatio = Position ? clientHeight - halfLabelSize
				: clientHeight + halfLabelSize;
		return new com.aspose.slides.internal.drawing.PointF2(clientX + clientWidth / 2,
				clientY + shiftOrRatio);
	}

	/**
	 * Writes label.labelRenderer.bounds at (shiftOrRatio, Y) with the given size. Without an
	 * offset the rectangle is only trimmed on the right. With one it is first clamped into the
	 * plot area and then moved by the label's X and Y, taken as fractions of the chart width and
	 * height.
	 */
	private static void positionDataLabel(float shiftOrRatio, float Y, com.aspose.slides.DataLabelTextBuilder2 label,
			com.aspose.slides.internal.graphics.SizeF labelSize, com.aspose.slides.ChartLayout chartLayout) {
		if (label.isOffsetUndefined()) {
			label.labelRenderer.bounds = new com.aspose.slides.internal.graphics.RectangleConverter(
					MathUtil.round(shiftOrRatio), MathUtil.round(Y), MathUtil.toPixelSize(labelSize.getWidth()),
					MathUtil.toPixelSize(labelSize.getHeight()));
			// Trims the width so the right edge stops at the chart's right edge: x 90 and width 30
			// on a chart spanning 0 to 100 give pos 120 and width 30 - 20 = 10.
			float pos = (float) label.labelRenderer.bounds.getX() + label.labelRenderer.bounds.getWidth();
			float max = chartLayout.getChart().getX() + chartLayout.getChart().getWidth();
			if (pos > max)
				label.labelRenderer.bounds.setWidth(TypeChecker.toInt(label.labelRenderer.bounds.getWidth() - (pos - max), 13));
		} else {
			// The negated comparisons also catch NaN, so a missing or negative coordinate falls
			// back to the plot origin X3 or Y3.
			if (!(shiftOrRatio >= 0))
				shiftOrRatio = chartLayout.getX3();
			if (!(Y >= 0))
				Y = chartLayout.getY3();
			// Pulls the label back so it ends at the plot's right or bottom edge; a label wider
			// than the plot then starts left of X3.
			if (!(labelSize.getWidth() + shiftOrRatio <= chartLayout.getX3() + chartLayout.getChartWidth()))
				shiftOrRatio = chartLayout.getChartWidth() - labelSize.getWidth() + chartLayout.getX3();
			if (!(labelSize.getHeight() + Y <= chartLayout.getY3() + chartLayout.getChartHeight()))
				Y = chartLayout.getChartHeight() - labelSize.getHeight() + chartLayout.getY3();
			// sX and sY are fractions of the chart size: with chartWidth 400, an X of 0.05 moves
			// the label 20 pixels.
			float sX = label.getLabel().getX();
			float sY = label.getLabel().getY();
			// Bar and column charts flip the offsets on opposite axes when an axis has reversed
			// plot order. For bars a reversed primary axis negates sY and a reversed cross axis
			// negates sX; for columns it is the other way round.
			if (ChartTypeCharacterizer.isChartTypeBar(label.getParentSeries().getChart().getType())) {
				if ((Object)label.getParentSeries().getPrimaryAxis().getAxis() != (Object)null && label.getParentSeries().getPrimaryAxis().getAxis().isPlotOrderReversed())
					sY *= -1;
				if ((Object)label.getParentSeries().getPrimaryCrossAxis().getAxis() != (Object)null
						&& label.getParentSeries().getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
					sX *= -1;
			}
			if (ChartTypeCharacterizer.isChartTypeColumn(label.getParentSeries().getChart().getType())) {
				if ((Object)label.getParentSeries().getPrimaryAxis().getAxis() != (Object)null && label.getParentSeries().getPrimaryAxis().getAxis().isPlotOrderReversed())
					sX *= -1;
				if ((Object)label.getParentSeries().getPrimaryCrossAxis().getAxis() != (Object)null
						&& label.getParentSeries().getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
					sY *= -1;
			}
			label.labelRenderer.bounds = new com.aspose.slides.internal.graphics.RectangleConverter(
					TypeChecker.toInt(
							MathUtil.round(shiftOrRatio) + chartLayout.getChartWidth() * sX, 13),
					MathUtil.round(Y) + TypeChecker.toInt(chartLayout.getChartHeight() * sY, 13),
					MathUtil.toPixelSize(labelSize.getWidth()),
					MathUtil.toPixelSize(labelSize.getHeight()));
		}
	}

	/**
	 * Converts the integer rectangle to a RectangleF and forwards every other argument unchanged.
	 */
	static void drawDataLabelAt(List<com.aspose.slides.ChartSeriesAdapter2> unusedFieldLabel,
			int chartAreaBounds,
			int labelBounds,
			RectangleConverter animationProgress,
			com.aspose.slides.ChartLayout enabled,
			com.aspose.slides.AxisLayout bounds,
			float visible) {
		drawDataLabel(unusedFieldLabel, chartAreaBounds, labelBounds, new RectangleF(animationProgress.getX(), animationProgress.getY(), animationProgress.getWidth(),
				animationProgress.getHeight()),
				enabled,
				bounds,
				visible);
	}

	/**
	 * chartAreaBounds picks the series from unusedFieldLabel and labelBounds the point in it.
	 * animationProgress is the label rectangle and enabled the chart layout. bounds is the axis
	 * layout whose orientation chooses the category set and from which the value axis is found.
	 * visible is passed through to Chart3DRenderer.placeLabel.
	 */
	static void drawDataLabel(List<com.aspose.slides.ChartSeriesAdapter2> unusedFieldLabel,
			int chartAreaBounds,
			int labelBounds,
			RectangleF animationProgress,
			com.aspose.slides.ChartLayout enabled,
			com.aspose.slides.AxisLayout bounds,
			float visible) {
		com.aspose.slides.ChartSeriesAdapter2 cs = unusedFieldLabel.get_Item(chartAreaBounds);
		com.aspose.slides.DataPoint2 dataPoint = cs.getPoints().get_Item(labelBounds);
		com.aspose.slides.DataLabelTextBuilder2 label = dataPoint.getDataLabelBuilder();
		// A hidden label is still drawn when its text frame holds custom text; only hidden labels
		// with no text are skipped.
		if (!label.getLabel().isVisible()
				&& StringUtil.isNullOrEmpty(label.getTextFrame().getText()))
			return;
		// With no manual Y offset, a label reaching above the chart top or below its bottom is
		// dropped, not clamped.
		if (FloatChecks.isNaN(label.getLabel().getY())) {
			if (animationProgress.getY() < enabled.getY3()
					|| animationProgress.getBottom() > enabled.getY3() + enabled.getChartHeight())
				return;
		}
		// 3D charts reposition the label with this class's positionDataLabel, which applies
		// clamping and manual offsets, and then take the rectangle it wrote as the label area.
		if (ChartTypeCharacterizer.is3DChart(enabled.getChart().getType())) {
			positionDataLabel(animationProgress.getX(), animationProgress.getY(), label, animationProgress.getSize().toSizeF(), enabled);
			RectangleConverter boundss = label.labelRenderer.bounds.copy();
			animationProgress = new RectangleF(boundss.getX(),
					boundss.getY(), boundss.getWidth(), boundss.getHeight());
		}

		String category = "";
		boolean isNegativeRedFont = false;
		List<CategoryNode> categories;
		boolean sourceFormat = true;
		boolean sFormat;
		// Axis orientation 0 reads the chart's primary categories and any other value the
		// secondary ones. sFormat is true only when that collection exists and is non-empty.
		if (bounds.getAxisOrientation() == 0) {
			IChartCategoryCollection collection = enabled.getChart().getChartData().getCategories();
			sFormat = collection != null && collection.size() > 0;
			categories = enabled.getPrimaryCategories();
		} else {
			IChartCategoryCollection collection = enabled.getChart().getChartData().getSecondaryCategories();
			sFormat = collection != null && collection.size() > 0;
			categories = enabled.getSecondaryCategories2();
		}
		String numberFormat = label.getLabel().getDataLabelFormat().getNumberFormat();
		// The number format counts as linked when it is flagged so or is exactly "General"; linked
		// formatting uses the point's own formats below.
		boolean isLinked = label.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource()
				|| "General".equals(label.getLabel().getDataLabelFormat().getNumberFormat());
		String unusedFieldValue1 = cs.getName();
		// Series that plot by X value show the point's X value as the category. It is formatted
		// with the label's format or, when linked, with the point's X value format.
		if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(cs.getSeries().getType())) {
			sourceFormat = false;
			Double tmpNf = dataPoint.getXValue();
			category = DataLabelHelper.formatLabelValue(tmpNf, numberFormat, false);
			if (isLinked) {
				category = DataLabelHelper.formatLabelValue(tmpNf, dataPoint.getXValueFormat(), false);
				isNegativeRedFont = DataLabelHelper.isNegativeRedFormat(tmpNf, dataPoint.getXValueFormat());
			}
		} else {
			if (sFormat) {
				if (labelBounds < categories.size())
					category = categories.get_Item(labelBounds).getLabel();
				// sourceFormat stays true only for a visible category inside range, and an
				// unlinked format clears it.
				sourceFormat = labelBounds < categories.size() && categories.get_Item(labelBounds).isVisible();
				if (isLinked) {
					// When linked, the category label text becomes the number format used to
					// format the category value below; a null format falls back to the axis number
					// format.
					numberFormat = category;
				} else {
					sourceFormat = false;
				}

				if (numberFormat == null) {
					numberFormat = bounds.getAxis().getNumberFormat();
				}

				if (labelBounds < categories.size()) {
					Object categoryValue = categories.get_Item(labelBounds).getValue();
					// A category whose value gets sort value -1 from
					// AxisScaleCalculator.toSortValue is shown as empty text.
					boolean hasValue = AxisScaleCalculator.toSortValue(categoryValue, false) != -1;
					category = hasValue ? DataLabelHelper.formatLabelValue(categories.get_Item(labelBounds).getValue(), numberFormat, sourceFormat) : StringUtil.empty;
					if (isLinked) {
						isNegativeRedFont = DataLabelHelper.isNegativeRedFormat(categoryValue, numberFormat);
					}
				} else {
					category = StringUtil.empty;
				}
			} else {
				// Without categories, the axis layout's items are used by point index, and an
				// index past their end yields empty text.
				if (labelBounds < bounds.items.size())
					category = DataLabelHelper.formatLabelValue(bounds.items.get_Item(labelBounds), numberFormat, false);
				else
					category = StringUtil.empty;
				if (labelBounds < bounds.items.size() && isLinked)
					isNegativeRedFont = DataLabelHelper.isNegativeRedFormat(bounds.items.get_Item(labelBounds), numberFormat);
				sourceFormat = false;
			}
		}
		com.aspose.slides.AxisLayout valueAxis = AxisScaleHelper.getValueAxis(bounds);
		double yValue = dataPoint.getValue();
		// A logarithmic axis uses the log-scaled value and a linear one the display-unit factor,
		// never both; a factor of 0.001 turns 2500 into 2.5.
		if (valueAxis.getAxis().isLogarithmic())
			yValue = valueAxis.getLogScaledValue(yValue);
		if (!valueAxis.getAxis().isLogarithmic())
			yValue *= AxisScaleHelper.getDisplayUnitFactor(valueAxis);
		String value = DataLabelHelper.formatLabelValue(yValue, numberFormat,
				sourceFormat);
		boolean red = false;
		// Linked values use the source Y format when the series' default label format is linked,
		// otherwise the point's Y format. The red check always uses the point's Y format.
		if (isLinked) {
			String valueFormat = label.getLabel().getSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource()
					? dataPoint.getSourceYValueFormat() : dataPoint.getYValueFormat();
			value = DataLabelHelper.formatLabelValue(yValue, valueFormat, false);
			red = DataLabelHelper.isNegativeRedFormat(yValue, dataPoint.getYValueFormat());

		}


		String bubbleSize = DataLabelHelper.formatLabelValue(dataPoint.getBubbleSize(), numberFormat,
				sourceFormat);
		// Linked bubble sizes use the point's bubble size format instead of the label format.
		if (isLinked)
			bubbleSize = DataLabelHelper.formatLabelValue(dataPoint.getBubbleSize(), dataPoint.getBubbleSizeFormat(), false);
		// A null or empty separator falls back to a comma.
		String separator = !StringUtil.isNullOrEmpty(label.getLabel().getDataLabelFormat().getSeparator())
				? label.getLabel().getDataLabelFormat().getSeparator()
				: ",";
		com.aspose.slides.internal.graphics.FontInfo textStyle = label.getTextStyle();
		// colorLabel may be overwritten further down before it is passed to placeLabel.
		com.aspose.slides.internal.graphics.ArgbColor colorLabel = label.getRenderState().getColor();
		int rotationAngle = TypeChecker.toInt(label.getRotation(), 13);

		SizeF keySize = LegendLayoutHelper.getLegendKeySize(enabled).toSizeF();
		int labelAreaX = TypeChecker.toInt(animationProgress.getX(), 13);
		int labelAreaY = TypeChecker.toInt(animationProgress.getY(), 13);
		int labelAreaWidth = TypeChecker.toInt(animationProgress.getWidth(), 13);
		int labelAreaHeight = TypeChecker.toInt(animationProgress.getHeight(), 13);
		IDataLabelFormat dataLabelFormat = label.getLabel().getDataLabelFormat();
		// Pads the background by legendKeySpacing vertically, and horizontally only with a legend
		// key. With spacing 2 and area (10,20,50,15), that gives (8,18,54,19) with a key and
		// (10,18,50,19) without.
		label.labelRenderer.bounds = new com.aspose.slides.internal.graphics.RectangleConverter(
				labelAreaX - (dataLabelFormat.getShowLegendKey() ? DataLabelHelper.legendKeySpacing : 0),
				labelAreaY - DataLabelHelper.legendKeySpacing,
				labelAreaWidth + (dataLabelFormat.getShowLegendKey() ? DataLabelHelper.legendKeySpacing * 2 : 0),
				labelAreaHeight + DataLabelHelper.legendKeySpacing * 2);
		label.labelRenderer.applyStyles();

		// drawing legend key
		if (dataLabelFormat.getShowLegendKey()) {
			// The key sits at the unpadded area's top-left corner, and the text area then shifts
			// right by the key width: x 10 and width 50 with an 8-wide key become x 18 and width
			// 42.
			LegendLayoutHelper.drawPointKey(new RectangleF(animationProgress.getX(), animationProgress.getY(), keySize.getWidth(), keySize.getHeight()),
					cs, dataPoint);
			labelAreaX = labelAreaX + TypeChecker.toInt(keySize.getWidth(), 13);
			labelAreaWidth -= TypeChecker.toInt(keySize.getWidth(), 13);
		}

		String labelText = StringUtil.empty;
		// Text in the text frame replaces all generated fields. Otherwise the fields join in the
		// order series name, category, value and bubble size, with the separator added only after
		// non-empty text. "S1", "Q1" and "5" with "," give "S1,Q1,5", and an empty series name
		// leaves no leading separator.
		if (StringUtil.isNullOrEmpty(label.getTextFrame().getText())) {

			if (dataLabelFormat.getShowSeriesName()) {
				labelText = StringUtil.concat(labelText, unusedFieldValue1);
			}
			if (dataLabelFormat.getShowCategoryName()) {
				if (!StringUtil.isNullOrEmpty(labelText))
					labelText = StringUtil.concat(labelText, separator);
				labelText = StringUtil.concat(labelText, category);
			}
			if (dataLabelFormat.getShowValue()) {
				if (!StringUtil.isNullOrEmpty(labelText))
					labelText = StringUtil.concat(labelText, separator);
				labelText = StringUtil.concat(labelText, value);
			}
			// Bubble size is added only for bubble series, even when the format asks for it.
			if (dataLabelFormat.getShowBubbleSize()
					&& ChartTypeCharacterizer.isChartTypeBubble(cs.getSeries().getType())) {
				if (!StringUtil.isNullOrEmpty(labelText))
					labelText = StringUtil.concat(labelText, separator);
				labelText = StringUtil.concat(labelText, bubbleSize);
			}
		} else {
			labelText = label.getTextFrame().getText();
		}
		RectangleConverter bubles = new RectangleConverter(labelAreaX, labelAreaY,
				labelAreaWidth, labelAreaHeight);
		// Either negative-red check replaces the text color with the one built from 0xFFFF0000.
		if (isNegativeRedFont || red) {
			com.aspose.slides.internal.graphics.ArgbColor.fromArgb(0xFFFF0000).copyTo(colorLabel);
		}
		// The text goes into the key-adjusted area, not into the padded background rectangle.
		Chart3DRenderer.placeLabel(RectangleF.fromConverter(bubles),
				labelText,
				rotationAngle,
				textStyle,
				colorLabel.getColor(),
				1, 2, enabled, visible);
	}

	/**
	 * Each entry's start index selects the series in the secondary series list and its end index
	 * the point; entries are laid out and drawn one at a time in list order.
	 */
	static void drawDataLabels(List<com.aspose.slides.ElementBounds> transitionLabells, com.aspose.slides.ChartLayout chartLayout) {
		List<com.aspose.slides.ChartSeriesAdapter2> cses = chartLayout.getSecondarySeriesList();
		for (int current = 0; current < transitionLabells.size(); ++current) {
			com.aspose.slides.ElementBounds item = transitionLabells.get_Item(current);
			int seriesIndex = item.getStartIndex();
			int pointIndex = item.getEndIndex();
			com.aspose.slides.internal.drawing.PointF2 centredCoords = item.getBounds().toPointF();
			boolean bKeepColumn = item.getFlagSet();
			boolean Position = item.getFlag();
			com.aspose.slides.DataPoint2 pointt = chartLayout.getSecondarySeriesList().get_Item(seriesIndex).getPoints().get_Item(pointIndex);
			com.aspose.slides.DataLabelTextBuilder2 label = pointt.getDataLabelBuilder();
			// Measurement uses the base wall width truncated to an int and the primary axis
			// layout.
			SizeF labelSize = DataLabelHelper.measureDataLabel(cses, seriesIndex, pointIndex,
					TypeChecker.toInt(chartLayout.getBaseWall().getWidth(),13), chartLayout, chartLayout.getPrimaryAxis()).toSizeF();

			float labelLayoutX = centredCoords.getX() - labelSize.getWidth() / 2; // calc center
			float labelLayoutY = centredCoords.getY() - labelSize.getHeight() / 2;

			// With the flag set, the label leaves the anchor vertically instead of centering on
			// it. Anchor y 100 and height 20 give 90 centered, 100 (below) when Position is false
			// and 80 (above) when it is true.
			if (bKeepColumn) {
				labelLayoutY = centredCoords.getY();
				if (Position)
					labelLayoutY -= labelSize.getHeight();
			}
			// This writes label.labelRenderer.bounds, which is read back right after as the
			// drawing rectangle.
			DataLabelHelper.positionDataLabel(labelLayoutX, labelLayoutY,
					label, labelSize.toSizeF(), chartLayout);
			// extraValue is passed on unchanged to placeLabel as visible.
			float visible = item.getExtraValue();

			drawDataLabelAt(cses, seriesIndex, pointIndex,
					label.labelRenderer.bounds.copy(), chartLayout, chartLayout.getPrimaryAxis(), visible);
		}
	}
}
