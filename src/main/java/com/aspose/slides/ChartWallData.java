/*
 * Holds a wall's picture options and extension list as read from the file, so that
 * ChartWallSerializer can write them back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.RadarChartElementReader;

class ChartWallData extends AxisFormatBase
{
	private RadarChartElementReader layout;
	private ExtensionListData data;
	
	public RadarChartElementReader getLayout()
	{
		return layout;
	}
	
	public void setData(ExtensionListData value)
	{
		this.data = value;
	}
	
	public void setLayout(RadarChartElementReader value)
	{
		this.layout = value;
	}
	
	public ExtensionListData getData()
	{
		return data;
	}
}
