/*
 * Mutable holder pairing a Long id with a MathTarget; the id can be set but has no getter.
 */
package com.aspose.slides;

class AnchorEntry {
	private Long id;
	private MathTarget target;

	public MathTarget getTarget() {
		return target;
	}

	public void setTarget(MathTarget value) {
		target = value;
	}

	public void setId(Long value) {
		id = value;
	}
}
