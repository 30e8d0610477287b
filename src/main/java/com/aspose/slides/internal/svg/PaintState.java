package com.aspose.slides.internal.svg;

/**
 * The stroke and fill properties gathered from one element's style and attributes before they are
 * turned into a brush and a pen. -1 marks an unset dash offset, line cap or line join.
 */
public class PaintState extends Object
{
	public float fillOpacity = 1f;
	public boolean hasStroke;
	public com.aspose.slides.internal.drawing.Color strokePaint;
	public float strokeOpacity = 1f;
	public float strokeWidth = 1f;
	public float[] dashArray = new float[0];
	public float dashOffset = -1;
	public int lineCap = -1;
	public int lineJoin = -1;
	/** The product of the smaller factor of each scale() of the element's transform. */
	public float scale = 1f;
}
