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

	// The theme font collection the reference points at, as its index.
	private byte index;

	public final byte getIndex()
	{
		return this.index;
	}

	public final void setIndex(byte value)
	{
		this.index = value;
	}

	/**
	 * Takes the source's index and a deep copy of its font face, or null when the source has
	 * none. copy itself must not be null.
	 */
	public final void copyFrom(FontReference copy)
	{
		this.index = copy.index;
		this.fontFace = copy.fontFace != null ? (ExtensionListData) copy.fontFace.deepCopy() : null;
	}


}
