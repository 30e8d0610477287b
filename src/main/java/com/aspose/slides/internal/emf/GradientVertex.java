package com.aspose.slides.internal.emf;

/**
 * A TRIVERTEX: a position and a colour with 16 bits per channel (the high byte is the 8-bit value).
 */
public class GradientVertex extends EmfStruct {
	private final int x;
	private final int y;
	private final int red;
	private final int green;
	private final int blue;
	private final int alpha;

	public GradientVertex(int x, int y, int red, int green, int blue, int alpha) {
		this.x = x;
		this.y = y;
		this.red = red & 0xFFFF;
		this.green = green & 0xFFFF;
		this.blue = blue & 0xFFFF;
		this.alpha = alpha & 0xFFFF;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int getRed() {
		return red;
	}

	public final int getGreen() {
		return green;
	}

	public final int getBlue() {
		return blue;
	}

	public final int getAlpha() {
		return alpha;
	}
}
