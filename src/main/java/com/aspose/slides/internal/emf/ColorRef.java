/*
 * Holds a color both as separate red, green, blue and alpha bytes and as a packed int with red in
 * the low byte, green in the next and blue in the third. The channel setters rewrite their byte of
 * the packed int, so both forms stay in step. Alpha lives only in its own field.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ByteUtil;
import com.aspose.slides.ms.System.ObjectComparer;

public class ColorRef extends EmfStruct {
	public ColorRef() {
	}

	/**
	 * Unpacks the int byte by byte: 0x00336699 gives red 0x99, green 0x66 and blue 0x33, while the
	 * top byte is ignored and alpha stays zero.
	 */
	public ColorRef(int value) {
		this.value = value;
		this.red = (byte) (value & 255);
		this.green = (byte) ((value >> 8) & 255);
		this.blue = (byte) ((value >> 16) & 255);
	}

	private byte alpha;

	public final byte getAlpha() {
		return alpha;
	}

	public final void setAlpha(byte value) {
		alpha = value;
	}

	private byte red;

	public final byte getRed() {
		return red;
	}

	public final void setRed(byte value) {
		red = value;
		// Clearing the old byte first lets the OR below replace bits instead of merging them, and
		// masking with 255 keeps a negative byte from sign-extending into green and blue.
		this.value &= ~0xff;
		this.value |= (value & 255);
	}

	private byte green;

	public final byte getGreen() {
		return green;
	}

	public final void setGreen(byte value) {
		green = value;
		this.value &= ~0xff00;
		this.value |= ((value & 255) << 8);
	}

	private byte blue;

	public final byte getBlue() {
		return blue;
	}

	public final void setBlue(byte value) {
		blue = value;
		this.value &= ~0xff0000;
		this.value |= ((value & 255) << 16);
	}

	private int value;

	public final int getValue() {
		return value;
	}

	protected final boolean equalsFields(ColorRef other) {
		return this.alpha == other.alpha && this.red == other.red && this.green == other.green
				&& this.blue == other.blue && this.value == other.value;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (ObjectComparer.getType(obj) != ObjectComparer.getType(this))
			return false;
		return equalsFields((ColorRef) obj);
	}

	@Override
	public int hashCode() {
		int hashCode = ByteUtil.getHashCode(alpha);
		hashCode = hashCode * 397 ^ ByteUtil.getHashCode(red);
		hashCode = hashCode * 397 ^ ByteUtil.getHashCode(green);
		hashCode = hashCode * 397 ^ ByteUtil.getHashCode(blue);
		hashCode = hashCode * 397 ^ value;
		return hashCode;
	}
}
