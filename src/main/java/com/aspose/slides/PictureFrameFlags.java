package com.aspose.slides;

/**
 * Per-frame enabled state, true until set otherwise, and the picture properties' extension list.
 */
class PictureFrameFlags extends ShapeFormatBase {
	private boolean enabled = true;

	public boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	/**
	 * The extension list of the frame's picture properties, taken from the file on load and
	 * written back unchanged on save.
	 */
	private com.aspose.slides.internal.odf.ExtLstHolder extensionData;

	public com.aspose.slides.internal.odf.ExtLstHolder getExtensionData() {
		return this.extensionData;
	}

	public void setExtensionData(com.aspose.slides.internal.odf.ExtLstHolder value) {
		this.extensionData = value;
	}
}
