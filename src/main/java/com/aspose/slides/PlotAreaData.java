/*
 * Holds the plot area's layout pieces as read from a file so they can be written back unchanged.
 * The pieces are a layout shape-property block, three extension values for position, size and
 * offset, and a layout-options extension list. The inherited x, y, width and height are filled by
 * LayoutSerializer in PlotAreaConverter. PlotAreaWriter and PlotAreaConverter are the readers and
 * writers of these fields. Setters store the given reference without checks, so null is accepted
 * and returned later.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLst2;
import com.aspose.slides.internal.odf.ExtensionListData;

class PlotAreaData extends ChartLayoutable
{
	private com.aspose.slides.internal.odf.ShapeProperties layout;
	private ExtLst2 positionValue;
	private ExtLst2 sizeValue;
	private ExtLst2 offsetValue;
	private ExtensionListData layoutOptions;

	public PlotAreaData(IChart chart)
	{
		super(chart);
	}

	public final ExtLst2 getSizeValue()
	{
		return this.sizeValue;
	}

	public final void setLayout(com.aspose.slides.internal.odf.ShapeProperties layout)
	{
		this.layout = layout;
	}

	public final void setLayoutOptions(ExtensionListData layoutOptions)
	{
		this.layoutOptions = layoutOptions;
	}

	public final void setSizeValue(ExtLst2 sizeValue)
	{
		this.sizeValue = sizeValue;
	}

	public final ExtLst2 getOffsetValue()
	{
		return this.offsetValue;
	}

	public final void setOffsetValue(ExtLst2 offsetValue)
	{
		this.offsetValue = offsetValue;
	}

	public final ExtLst2 getPositionValue()
	{
		return this.positionValue;
	}

	public final void setPositionValue(ExtLst2 positionValue)
	{
		this.positionValue = positionValue;
	}

	public final com.aspose.slides.internal.odf.ShapeProperties getLayout()
	{
		return layout;
	}

	public final ExtensionListData getLayoutOptions()
	{
		return layoutOptions;
	}
}
