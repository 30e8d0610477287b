package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

class DataLabelText extends LabelTextBase
{
	/** 
	 Initializes a new instance of the 
	 {@link DataLabelText} 
	 class.
	 
	 @param dataPoint The data point the label belongs to.
	*/
	public DataLabelText(DataPoint2 dataPoint)
	{
		super(dataPoint);
	}
	
	/** 
	 Gets the label text representing the values of the associated data point.
	 
	 @return A string value identifying the values of the associated data point.
	*/
	private String valueText()
	{
		DataLabel dataLabel = getDataPoint().getChartDataPoint().getDataLabel();
		IDataLabelFormat dataLabelFormat = dataLabel.getDataLabelFormat();
		// A number format linked to source is treated the same as show-percentage. In both cases
		// the point's own value format is used and the label's format code is ignored.
		boolean showPercentage = dataLabelFormat.isNumberFormatLinkedToSource() || dataLabelFormat.getShowPercentage();
		// The owner's parent is expected to be the series layout; its axis group is read without a
		// check.
		AxisElement plotArea = TypeChecker.asType(getOwner().getParent(), AxisElement.class);
		AxisLayout valueAxisLayout = plotArea.getAxisGroup().yAxis.getLayout();
		double value = getDataPoint().getValue();
		String retval;
		
		if (showPercentage)
		{
			retval = formatNumber(value, getDataPoint().getValueFormat());
		}
		else
		{
			String formatCode = dataLabelFormat.getNumberFormat();
			// Format codes from the default set are formatted by the value axis layout, so the
			// label follows the axis. Any other code is applied directly.
			if (FormatCodes.defaultFormatCodes.containsItem(formatCode))
			{
				retval = AxisScaleHelper.formatAxisValue(value, valueAxisLayout);
			}
			else
			{
				retval = formatNumber(value, formatCode);
			}
		}
		
		return retval;
	}
	
	/** 
	 Gets the label text representing the size of the bubble associated with this data point.
	 
	 @return The formatted string representing the size of the bubble.
	*/
	private String bubbleSizeText()
	{
		getDataPoint().getChartDataPoint().getDataLabel();
		return formatNumber(getDataPoint().getBubbleSize(), getDataPoint().getBubbleSizeFormat());
	}
	
	/** 
	 Gets the label text representing the category of the associated data point.
	 
	 @return Returns a string identifying the category of the associated data point.
	*/
	private String categoryText()
	{
		DataLabel dataLabel = getDataPoint().getChartDataPoint().getDataLabel();
		IDataLabelFormat dataLabelFormat = dataLabel.getDataLabelFormat();
		boolean showPercentage = dataLabelFormat.isNumberFormatLinkedToSource() || dataLabelFormat.getShowPercentage();
		AxisElement plotArea = TypeChecker.asType(getOwner().getParent(), AxisElement.class);
		AxisLayout catAxisLayout = plotArea.getAxisGroup().xAxis.getLayout();
		// The category is formatted as a number, using the category (x) axis layout when the
		// label's format code is a default one.
		double value = getDataPoint().getCategoryValue();
		String retval;
		
		if (showPercentage)
		{
			retval = formatNumber(value, getDataPoint().getCategoryFormat());
		}
		else
		{
			String formatCode = dataLabelFormat.getNumberFormat();
			if (FormatCodes.defaultFormatCodes.containsItem(formatCode))
			{
				retval = AxisScaleHelper.formatAxisValue(value, catAxisLayout);
			}
			else
			{
				retval = formatNumber(value, formatCode);
			}
		}
		
		return retval;
	}
	
	/** 
	 Builds the label text for the data point based on the options specified in the associated 
	 {@link IDataLabelFormat}
	 
	 @return The content of the label.
	*/
	@Override
	protected String buildText()
	{
		// Parts are appended in a fixed order: cell value, series name, category, value, bubble
		// size. If no flag is set, the result is an empty string.
		List<String> valuesParts = new List<String>();
		DataLabel dataLabel = getDataPoint().getChartDataPoint().getDataLabel();
		IDataLabelFormat dataLabelFormat = dataLabel.getDataLabelFormat();
		// The list separator depends on the current culture, not the invariant one. Parts are
		// joined by resolveSeparator's result followed by a space.
		String separator = StringUtils.getCurrentCulture().getFormatInfo().getListSeparator();
		
		if (dataLabelFormat.getShowLabelValueFromCell())
		{
			// When the data source type is 2, the live cell value is read. Any other type uses the
			// label's cached text.
			valuesParts.addItem(((ChartData) dataLabel.getChart().getChartData()).getDataSource().getSourceType() == 2 ? dataLabel.getValueFromCell().getValue().toString() : dataLabel.getCachedText());
		}
		if (dataLabelFormat.getShowSeriesName())
		{
			valuesParts.addItem(getSeriesNameText());
		}
		if (dataLabelFormat.getShowCategoryName())
		{
			valuesParts.addItem(categoryText());
		}
		if (dataLabelFormat.getShowValue())
		{
			valuesParts.addItem(valueText());
		}
		// Bubble size is added only for bubble chart types, even if its flag is set elsewhere.
		if (ChartTypeCharacterizer.isChartTypeBubble(getDataPoint().getSeriesModel().getSeries().getType()) && dataLabelFormat.getShowBubbleSize())
		{
			valuesParts.addItem(bubbleSizeText());
		}
		
		return StringUtil.join(StringUtil.concat(resolveSeparator(separator), " "), valuesParts.toArray(new String[0]));
	}
}
