/*
 * Holds per-shape values that the object model does not interpret, so that a loaded shape can be
 * saved with them again: a unique id, two flags and three extension lists. ShapeSerializer fills
 * effectData and the flags from the non-visual extras, threeDData from cNvPr and lineData from
 * spPr, and writes each value back to the same place.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLstHolder;

// Per-shape data kept between loading and saving.
class ShapeState extends AxisFormatBase {
	private long uniqueId;
	private ExtLstHolder effectData;
	private ExtLstHolder threeDData;
	private boolean blackWhiteMode;
	private boolean preserve;

	public final void setLineData(ExtLstHolder value) {
		lineData = value;
	}

	private ExtLstHolder lineData;

	public final void setUniqueId(long value) {
		uniqueId = value;
	}

	public final long getUniqueId() {
		return uniqueId;
	}

	/**
	 * The same as getUniqueId, under the name the animation timeline uses.
	 */
	public final long getId() {
		return getUniqueId();
	}

	public final ExtLstHolder getThreeDData() {
		return threeDData;
	}

	public final void setBlackWhiteMode(boolean value) {
		blackWhiteMode = value;
	}

	public final void setThreeDData(ExtLstHolder value) {
		threeDData = value;
	}

	public final void setPreserve(boolean value) {
		preserve = value;
	}

	public final ExtLstHolder getEffectData() {
		return effectData;
	}

	public final ExtLstHolder getLineData() {
		return lineData;
	}

	public final boolean getBlackWhiteMode() {
		return blackWhiteMode;
	}

	public final void setEffectData(ExtLstHolder value) {
		effectData = value;
	}

	public final boolean getPreserve() {
		return preserve;
	}
}
