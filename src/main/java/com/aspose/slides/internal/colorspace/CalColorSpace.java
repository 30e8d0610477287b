package com.aspose.slides.internal.colorspace;

/**
 * Base of the CIE-based calibrated spaces (CalGray, CalRGB), whose parameter array is the family
 * name followed by a dictionary with the white point.
 */
public abstract class CalColorSpace extends FontDescriptor {
}
