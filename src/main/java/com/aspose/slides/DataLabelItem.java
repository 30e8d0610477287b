package com.aspose.slides;

/**
 * A data label that keeps the ChartLabelDefinition it was built from, so layout code can read the
 * point's bounds and visibility.
 */
class DataLabelItem extends ChartLabelBase
{
	/** 
	 The chart data point for this label.
	*/
	private ChartLabelDefinition pointData;
	
	/** 
	 Initializes a new instance of the 
	 {@link DataLabelItem} 
	 class.
	 
	 @param labelInfo The dataPoint information.
	*/
	public DataLabelItem(ChartLabelDefinition labelInfo)
	{
		super(labelInfo.getDataPoint(), new DataLabelText(labelInfo.getDataPoint()));
		setPointData(labelInfo);
	}
	
	/** 
	 Gets the priority of this label.
	*/
	@Override
	public int getPriority()
	{
		return 5;
	}
	
	final void setPointData(ChartLabelDefinition value)
	{
		pointData = value;
	}
	
	final ChartLabelDefinition getPointData()
	{
		return pointData;
	}
}
