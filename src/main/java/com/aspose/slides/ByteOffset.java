/*
 * Holds a pair of signed byte offsets as a value type. copy, clone, Clone and CloneTo all go
 * through copyTo, and equals compares both fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

class ByteOffset extends StructBase {
	private byte dx;
	private byte dy;

	/**
	 Returns X position
	 */
	public final byte getDx() {
		return dx;
	}

	/**
	 Returns Y position
	 */
	public final byte getDy() {
		return dy;
	}

	/**
	 Overrides the <see cref="Object.ToString" /> method.

	 @return System.String.
	 */
	@Override
	public String toString() {
		// Each value is zero-padded to two digits; for example, dx 5 and dy 12 give "Dx = 05; Dy =
		// 12".
		return StringUtil.format("Dx = {0:00}; Dy = {1:00}", dx, dy);
	}

	public ByteOffset() {

	}

	public ByteOffset(byte dx, byte dy) {
		this.dx = dx;
		this.dy = dy;
	}

	/**
	 * The caller makes sure other is non-null; equals checks for null before calling this.
	 */
	private boolean isEqualTo(ByteOffset other) {
		return other.dx == dx && other.dy == dy;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Overwrites both fields of dest, which must be non-null.
	 */
	public void copyTo(ByteOffset dest) {
		dest.dx = dx;
		dest.dy = dy;
	}

	public ByteOffset copy() {
		ByteOffset tmp = new ByteOffset();
		copyTo(tmp);
		return tmp;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof ByteOffset))
			return false;
		return isEqualTo((ByteOffset) obj);
	}

	@Override
	public void CloneTo(Object obj) {
		ByteOffset target = (ByteOffset) obj;
		copyTo(target);
	}

	@Override
	public Object Clone() {
		return copy();
	}
}
