package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;

class FontReference extends AxisFormatBase {
	private ExtensionListData fontFace;

	public final ExtensionListData getFontFace()
	{
		return this.fontFace;
	}
	public final void setFontFace(ExtensionListData value)
	{
		this.fontFace = value;
	}

	/**
	 * Takes a deep copy of the source font face, or null when the source has none. copy itself
	 * must not be null.
	 */
	public final void copyFrom(FontReference copy)
	{
		this.fontFace = copy.fontFace != null ? copy.fontFace.deepCopy() : null;
	}


}
