/*
 * Holds one ExtensionListData element format next to the axis format state it inherits, through a
 * plain getter and setter.
 */
package com.aspose.slides;

class AxisElementFormatHolder extends AxisFormatBase 
{

	private com.aspose.slides.internal.odf.ExtensionListData elementFormat;

	public AxisElementFormatHolder() {
		
	}

	public com.aspose.slides.internal.odf.ExtensionListData getElementFormat() {
		return elementFormat;
	}

	public void setElementFormat(
		com.aspose.slides.internal.odf.ExtensionListData value) {
		elementFormat = value;
	}

	
}
