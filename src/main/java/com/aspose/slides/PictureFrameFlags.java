package com.aspose.slides;

/**
 * Per-frame enabled state, true until set otherwise.
 */
class PictureFrameFlags extends ShapeFormatBase {
	private boolean enabled = true;

	public boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}
}
