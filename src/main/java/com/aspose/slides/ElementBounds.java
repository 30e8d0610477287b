/*
 * Records an index range with a point copied from the caller, plus an optional boolean flag and an
 * optional float. The four constructors differ only in which optional values they store. flagSet
 * is true exactly when a flag was passed, so a false getFlag can be told apart from an absent one,
 * and extraValue stays 0 when it was not given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

class ElementBounds
{
	private PointF2 bounds = new PointF2();
	private boolean flag;

	public ElementBounds(int start, int end, PointF2 bounds)
	{
		this.startIndex = start;
		this.endIndex = end;
		bounds.copyTo(this.bounds);
		this.flag = false;
		this.flagSet = false;
	}

	public ElementBounds(int start, int end, PointF2 bounds, float extraValue)
	{
		this.startIndex = start;
		this.endIndex = end;
		bounds.copyTo(this.bounds);
		this.flag = false;
		this.flagSet = false;
		this.extraValue = extraValue;
	}

	public ElementBounds(int start, int end, PointF2 bounds, boolean flag)
	{
		this.startIndex = start;
		this.endIndex = end;
		bounds.copyTo(this.bounds);
		this.flag = flag;
		this.flagSet = true;
	}

	/**
	 * The value named initialSize is stored as extraValue.
	 */
	public ElementBounds(int start, int end, PointF2 bounds, boolean fl, float initialSize)
	{
		this.startIndex = start;
		this.endIndex = end;
		bounds.copyTo(this.bounds);
		this.flag = fl;
		this.flagSet = true;
		this.extraValue = initialSize;
	}

	private int startIndex;

	public final int getStartIndex()
	{
		return startIndex;
	}

	public final PointF2 getBounds()
	{
		return bounds;
	}

	private int endIndex;

	public final int getEndIndex()
	{
		return endIndex;
	}

	public final boolean getFlag()
	{
		return flag;
	}

	private boolean flagSet = false;

	public final boolean getFlagSet()
	{
		return flagSet;
	}

	private float extraValue;

	public final float getExtraValue()
	{
		return extraValue;
	}
}
