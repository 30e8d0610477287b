/*
 * A mutable holder for the drawing state of ink: fill color, tag and style names, flags, start and
 * end points, strokes, metadata, and index and step counters. getExtent derives a size from the
 * two points, and getFillColor applies maxValue as alpha.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class InkRenderState
{
	/**
	 * The instance owns this color. setFillColor copies into it with cloneTo, so later changes to
	 * the argument do not reach the stored color.
	 */
	private com.aspose.slides.internal.graphics.ArgbColor fillColor = new com.aspose.slides.internal.graphics.ArgbColor();
	private String tagName;
	private boolean opaque;
	private String styleName;

	public final com.aspose.slides.internal.graphics.ArgbColor getFillColor()
	{
		// Returns a new color built from a copy of the stored one with its alpha set to maxValue.
		// With the default of 255 it is fully opaque, and a maxValue of 128 yields about half
		// opacity.
		return com.aspose.slides.internal.graphics.ArgbColor.fromArgb(this.maxValue, fillColor.copy());
	}

	public final com.aspose.slides.internal.graphics.SizeF getExtent()
	{
		// Needs both start and end points set; a null point throws NullPointerException. The width
		// spans the two points' x, the height their y.
		return new com.aspose.slides.internal.graphics.SizeF((float)GeometryUtils.measure(getStartPoint().getX(), getEndPoint().getX()), (float)GeometryUtils.measure(getStartPoint().getY(), getEndPoint().getY()));
	}

	public final int getMaxValue()
	{
		return maxValue;
	}

	public final String getTagName()
	{
		return tagName;
	}

	public final void setMaxValue(int value)
	{
		this.maxValue = value;
	}

	public final void setFillColor(com.aspose.slides.internal.graphics.ArgbColor color)
	{
		// Needs a non-null color, because cloneTo is called on the argument.
		color.cloneTo(fillColor);
	}

	public final void setStartPoint(CoordinatePoint value)
	{
		this.startPoint = value;
	}

	public final void setTagName(String value)
	{
		this.tagName = value;
	}

	public final void setOpaque(boolean value)
	{
		this.opaque = value;
	}

	public final int getStartIndex() {
		return startIndex;
	}

	public final List<InkStroke> getStrokes() {
		// Returns the live list, so callers add strokes to it directly.
		return strokes;
	}

	public final void setStep(int value)
	{
		this.step = value;
	}

	public final void setVisible(boolean value)
	{
		this.visible = value;
	}

	public final int getStep() {
		return step;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final void setStartIndex(int value)
	{
		this.startIndex = value;
	}

	public final void setEndPoint(CoordinatePoint value)
	{
		this.endPoint = value;
	}

	public final void setStyleName(String value)
	{
		this.styleName = value;
	}

	public final void setFilled(boolean value)
	{
		this.filled = value;
	}

	public final List<InkMetadata> getMetadata() {
		return metadata;
	}

	public final boolean isOpaque() {
		return opaque;
	}

	public final CoordinatePoint getStartPoint() {
		return startPoint;
	}

	private CoordinatePoint startPoint;

	public final boolean isFilled()
	{
		return filled;
	}

	private boolean filled;

	public final CoordinatePoint getEndPoint()
	{
		return endPoint;
	}
	private CoordinatePoint endPoint;

	public final boolean isVisible()
	{
		return visible;
	}
	private boolean visible;
	private List<InkStroke> strokes = new List<InkStroke>();
	private List<InkMetadata> metadata = new List<InkMetadata>();
	/**
	 * Defaults: startIndex 0, maxValue 255 (the alpha used by getFillColor), and step 1.
	 */
	private int startIndex = 0;
	private int maxValue = 255;
	private int step = 1;
}
