/*
 * Extends the axis format base with one style slot, stored and returned as given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLstHolder;

class ChartObjectState extends AxisFormatBase
{
	private ExtLstHolder style;

	public ChartObjectState()
	{
	}

	// style
	public ExtLstHolder getStyle()
	{
		return this.style;
	}
	public void setStyle(ExtLstHolder value)
	{
		this.style = value;
	}
}
