/*
 * Converts lengths between points and millimetres, centimetres, inches, micrometres, EMUs, twips
 * and pixels. Most factors are derived from pointsPerInch at call time, so changing that public
 * static field changes every conversion that reads it.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.runtime.TypeChecker;

public class Units {
	public static final int precision = TypeChecker.castToInt(50.0, 14);
	
	public static double pointsPerInch = 72.0;
	
	private static double getPointsPerMillimeter() {
		// With 72 points per inch, 72 / 25.4 gives about 2.835 points per millimetre.
		return pointsPerInch / 25.4;

	}
	
	private static double getPointsPerCentimeter() {
		return getPointsPerMillimeter() * 10;
	}
	
	private static double getEmuPerInch() {
		// 72 × 12700 = 914400 EMUs per inch.
		return pointsPerInch * 12700.0;
	}
	
	public static float getPointsPerMicrometer() {
		// The factor is cast to float before multiplying, so these small factors carry float
		// precision.
		return (float) getPointsPerMillimeter() * 0.001F;
	}

	public static float getPointsPerHundredthMillimeter() {
		return (float) getPointsPerMillimeter() * 0.01F;
	}

	public static float getPointsPerTenthMillimeter() {
		return (float) getPointsPerMillimeter() * 0.1F;
	}

	public static float getPointsPerMilli() {
		return (float) pointsPerInch * 0.001F;
	}

	public static float getPointsPerHundredth() {
		return (float) pointsPerInch * 0.01F;
	}

	public static double millimetersToPoints(double millimeters) {
		return millimeters * getPointsPerMillimeter();
	}

	/** Millimetres to points, as paper sizes are measured: 2 mm is about 5.67 pt. */
	public static double toPoints(double millimeters) {
		return millimetersToPoints(millimeters);
	}

	public static double centimetersToPoints(double centimeters) {
		return centimeters * getPointsPerCentimeter();
	}

	public static double pointsToInches(double points) {
		return points / pointsPerInch;
	}

	public static double emuToPoints(int emu) {
		// At the default, emu / 914400 × 72 reduces to emu / 12700, so 12700 EMUs are 1 point.
		return emu / getEmuPerInch() * pointsPerInch;
	}

	public static int pointsToEmu(double points) {
		// This uses 12700 directly rather than pointsPerInch, unlike emuToPoints.
		return Rounding.toInt(points * 12700.0);
	}

	public static double pointsToMicrometers(double points) {
		return points / getPointsPerMicrometer();
	}

	public static int pointsToTwips(double points) {
		// There are twenty twips per point, so 1.5 pt gives 30.
		return Rounding.toInt(points * 20);
	}

	public static int pointsToMicrometersInt(double points) {
		return Rounding.toInt(pointsToMicrometers(points));
	}

	public static int pointsToPixelsInt(double points) {
		return Rounding.toInt(pointsToPixels(points));
	}

	public static double pointsToPixels(double points) {
		// At 96 dpi, 72 points become 96 pixels.
		return convertResolution(points, 96.0f);
	}

	public static double pixelsToPoints(double pixels, double dpi) {
		return pixels / dpi * pointsPerInch;
	}

	public static double convertResolution(double value, double dpi) {
		return value / pointsPerInch * dpi;
	}

	public static double pixelsAt96ToPoints(double pixelsAt96) {
		return pixelsToPoints(pixelsAt96, 96.0f);
	}

}
