package com.aspose.slides.internal.emf;

/**
 * A GRADIENT_RECT: the vertex indices of the upper-left and lower-right corners.
 */
public class GradientRect extends EmfStruct {
	private final long upperLeft;
	private final long lowerRight;

	public GradientRect(long upperLeft, long lowerRight) {
		this.upperLeft = upperLeft & 0xFFFFFFFFL;
		this.lowerRight = lowerRight & 0xFFFFFFFFL;
	}

	public final long getUpperLeft() {
		return upperLeft;
	}

	public final long getLowerRight() {
		return lowerRight;
	}
}
