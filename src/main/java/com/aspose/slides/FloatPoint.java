/*
 * Holds an x and y float set once by the constructor; the setters are private, so outside code can
 * only read them.
 */
package com.aspose.slides;

class FloatPoint {
	private float privateXCoord;

	private void setXCoord(float value) {
		privateXCoord = value;
	}

	public final float getXCoord() {
		return privateXCoord;
	}

	private float privateYCoord;

	private void setYCoord(float value) {
		privateYCoord = value;
	}

	public final float getYCoord() {
		return privateYCoord;
	}

	public FloatPoint(float x, float y) {
		setXCoord(x);
		setYCoord(y);
	}
}
