/*
 * Stores three chart settings on top of the layoutable base built from the chart: a data-label
 * field table, an extension list and an array of display-option parts. Each is set and read by
 * plain reference.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataDisplayOptionsPart;
import com.aspose.slides.internal.odf.DataLabelFieldTable;
import com.aspose.slides.internal.odf.ExtLst2;

class ChartSettings extends ChartLayoutable
{
	/** 
	 Creates an instance of ChartSettings.
	 
	 @param chartObject The chart.
	*/
	public ChartSettings(IChart chartObject)
	{
		super(chartObject);
	}

	private DataLabelFieldTable dataSettings;

	public final void setDataSettings(DataLabelFieldTable value)
	{
		dataSettings = value;
	}

	private ExtLst2 formatSettings;

	public final void setFormatSettings(ExtLst2 value)
	{
		formatSettings = value;
	}

	/**
	 * Starts as an empty array, so getLayoutItems returns no elements rather than null until a
	 * caller stores something else.
	 */
	private DataDisplayOptionsPart[] layoutItems = new DataDisplayOptionsPart[0];

	public final void setLayoutItems(DataDisplayOptionsPart[] value)
	{
		layoutItems = value;
	}

	public final DataDisplayOptionsPart[] getLayoutItems()
	{
		return layoutItems;
	}

	public final DataLabelFieldTable getDataSettings()
	{
		return dataSettings;
	}

	public final ExtLst2 getFormatSettings()
	{
		return formatSettings;
	}
}
