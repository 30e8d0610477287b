/*
 * Base for code that copies parsed chart series data into an IChartSeries. Subclasses implement
 * applySeries, applyDataSource and applyDataRange. The shared helpers map a value type code to the
 * matching data point value and record the data source type for each value kind. isApplicable lets
 * a subclass refuse a value type and accepts every one by default.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

abstract class SeriesDataApplier {
	/**
	 * Parses text into value[0], which serves as an out parameter. When the invariant-culture
	 * parse fails, the trimmed text is still accepted for Infinity or INF (with an optional minus
	 * sign), for "-" as negative zero and for "#N/A" as 0. Anything else stores 0 and returns
	 * false.
	 */
	static boolean tryParseNumber(String text, double[] value) {
		if (com.aspose.slides.ms.System.FloatingPointChecks.tryParse(
				text, (511), com.aspose.slides.internal.globalization.Cultures.getInvariantCulture(), value)) {
			return true;
		} else {
			String updText = com.aspose.slides.ms.System.StringUtil.trim(text);
			if ("Infinity".equals(updText) || "INF".equals(updText)) {
				value[0] = Double.POSITIVE_INFINITY;
				return true;
			}
			if ("-Infinity".equals(updText) || "-INF".equals(updText)) {
				value[0] = Double.NEGATIVE_INFINITY;
				return true;
			}

			if ("-".equals(updText)) {
				value[0] = -0.0;
				return true;
			}
			if ("#N/A".equals(updText)) {
				value[0] = 0.0;
				return true;
			}

			value[0] = 0.0;
			return false;
		}
	}

	/**
	 * Codes 0 to 3, 8 and 9 read members of the point itself. Codes 4 to 7 read its error-bar
	 * custom values and need the point to be a ChartDataPoint. Any other code throws
	 * ArgumentOutOfRangeException.
	 */
	static ISingleCellChartValue getDataPointValue(
		IChartDataPoint dataPoint, int valueType) {
		switch (valueType) {
			case 0:
				return dataPoint.getXValue();
			case 1:
				return dataPoint.getYValue();
			case 2:
				return dataPoint.getBubbleSize();
			case 3:
				return dataPoint.getValue();
			case 8:
				return dataPoint.getSizeValue();
			case 9:
				return dataPoint.getColorValue();
			case 4:
				return ((ChartDataPoint)dataPoint).getErrorBarsCustomValues().
					getXPlus();
			case 5:
				return ((ChartDataPoint)dataPoint).getErrorBarsCustomValues().
					getXMinus();
			case 6:
				return ((ChartDataPoint)dataPoint).getErrorBarsCustomValues().
					getYPlus();
			case 7:
				return ((ChartDataPoint)dataPoint).getErrorBarsCustomValues().
					getYMinus();
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	abstract void applySeries(IChartSeries newSeries,
		com.aspose.slides.internal.odf.ChartSerElementData seriesData);

	abstract void applyDataSource(IChartSeries newSeries,
			   com.aspose.slides.internal.odf.SeriesElementBase mappedValue, int valueType);

	abstract void applyDataRange(IChartSeries newSeries,
			   com.aspose.slides.internal.odf.SeriesElementBase mappedValue, int valueType,
			   MathReadContext mathReadContext,
			   boolean isPlaceholder);

	boolean isApplicable(IChartSeries newSeries, int valueType) {
		return true;
	}

	/**
	 * For value type codes 0 to 7, sets the data-source type of the matching value kind on the
	 * series' data points and passes the mapped source data to one StyleReferences setter. Other
	 * codes throw ArgumentOutOfRangeException, and the data point collection must be a
	 * ChartDataPointCollection because it is cast.
	 */
	protected final void setDataSourceValues(IChartSeries newSeries,
			com.aspose.slides.internal.odf.SeriesElementBase mappedValue, int valueType) {
		int dsType = mappedValue.getDataSourceType();
		StyleReferences sr = ((ChartDataPointCollection)newSeries.getDataPoints()).getStyleReferences();

		switch (valueType) {
			case 0:
				newSeries.getDataPoints().setDataSourceTypeForXValues(dsType);
				sr.setStyleRef(mappedValue.getSourceData());
				return;
			case 1:
				newSeries.getDataPoints().setDataSourceTypeForYValues(dsType);
				sr.setShapeProps(mappedValue.getSourceData());
				return;
			case 2:
				newSeries.getDataPoints().setDataSourceTypeForBubbleSizes(dsType);
				sr.setTextRef(mappedValue.getSourceData());
				return;
			case 3:
				newSeries.getDataPoints().setDataSourceTypeForValues(dsType);
				sr.setLineRef(mappedValue.getSourceData());
				return;
			case 4:
				((ChartDataPointCollection)newSeries.getDataPoints()).
						getDataSourceTypeForErrorBarsCustomValues().
							setDataSourceTypeForXPlusValues(dsType);
				sr.setEffectRef(mappedValue.getSourceData());
				return;
			case 5:
				((ChartDataPointCollection)newSeries.getDataPoints()).
						getDataSourceTypeForErrorBarsCustomValues().
							setDataSourceTypeForXMinusValues(dsType);
			sr.setFillRef(mappedValue.getSourceData());
			return;
			case 6:
				((ChartDataPointCollection)newSeries.getDataPoints()).
						getDataSourceTypeForErrorBarsCustomValues().
							setDataSourceTypeForYPlusValues(dsType);
				sr.setFontRef(mappedValue.getSourceData());
				return;
			case 7:
				((ChartDataPointCollection)newSeries.getDataPoints()).
						getDataSourceTypeForErrorBarsCustomValues().
							setDataSourceTypeForYMinusValues(dsType);
				sr.setEffect3DRef(mappedValue.getSourceData());
				return;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	
}
