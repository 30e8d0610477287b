/*
 * A render target with no bitmap, built from four constructor values that its overridden getters
 * report back. On each applied state it keeps one unscaled copy of the matrix and one copy
 * pre-scaled by width and height over 576.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Bitmap;

abstract class SizedElement extends RenderGraphics
{
	protected AffineMatrix primaryStyle;
	protected AffineMatrix secondaryStyle;
	private float width;
	private float height;
	private int order;
	private int kind;
	
	
	protected SizedElement(int order, int kind, float width, float height)
	{
		super((Bitmap)null);
		
		this.width = width;
		this.height = height;
		this.order = order;
		this.kind = kind;
	}

	@Override
	public int getBlockCount()
	{
		return this.order;
	}

	@Override
	public int getColumnCount()
	{
		return this.kind;
	}

	@Override
	protected AffineMatrix createState()
	{
		return primaryStyle;
	}

	@Override
	protected void applyState(AffineMatrix state)
	{
		primaryStyle = state.copy();
		
		secondaryStyle = state.copy();
		
		// With width 1152 and height 576 the prepended scale is 2 by 1. The factors are read
		// through the overridable getters, so a subclass override changes them.
		secondaryStyle.scalePrepend((getScale() / (float)576), (getStrokeWidth() / (float)576), 1);
		
		resetDirection();
	}

	@Override
	public float getScale()
	{
		return this.width;
	}

	@Override
	public float getStrokeWidth()
	{
		return this.height;
	}

}
