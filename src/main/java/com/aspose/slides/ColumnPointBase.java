/*
 * Base for column data points whose parent element is an AxisElement. Stack position is decided by
 * comparing this point's value with the sibling values the element group returns for its series
 * index. Effects and shadows are drawn inside the parent's rectangle, which is merged into the
 * chart layout's protected state first and flushed afterwards. Subclasses supply the start and end
 * points.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

abstract class ColumnPointBase extends ChartLabelDefinition
{
	public ColumnPointBase(DataPoint2 datapoint)
	{
		super(datapoint);
	}

	abstract PointF2 getStartPoint();

	/**
	 * True when no sibling has a smaller value, including when there are no siblings at all.
	 */
	protected final boolean isHighestInStack()
	{
		// Ties do not fail the check, so two points that both have the value 5 are each highest
		// and lowest at once.
		ChartLabelDefinition chartlabeldefinition[] = getChartGroup()
				.getElementGroup().getSiblings(getSeriesIndex());
		for (int i = 0; i < chartlabeldefinition.length; i++)
		{
			if (chartlabeldefinition[i].getValue() < getValue())
			{
				return false;
			}
		}

		return true;
	}

	protected final int getSeriesIndex()
	{
		// The position of this point in its parent's points list serves as the series index passed
		// to getSiblings.
		return getChartGroup().points.indexOf(this);
	}

	protected final AxisElement getChartGroup()
	{
		// The parent must be an AxisElement, or this cast throws.
		return (AxisElement) getParentElement();
	}

	@Override
	void applyEffects()
	{
		// No effects are drawn when there is no axis element or its formatting turns effects off.
		if (getAxisElement() == null
				|| getAxisElement().getFormatting().isNoEffects())
		{
			return;
		}
		ChartLayout chartlayout = getAxisElement().getLayoutContext()
				.getLayout();
		RectangleF rectanglef = new RectangleF(getParentElement().getAbsoluteX(),
				getParentElement().getAbsoluteY(), getParentElement().getWidth(),
				getParentElement().getHeight());
		ProtectedStateHolder protectedstateholder = new ProtectedStateHolder(
				chartlayout);
		// The parent's rectangle is merged before drawing, and flush runs in finally, so it
		// follows the merge even if clipping throws.
		protectedstateholder.mergeState(rectanglef.normalized());
		try
		{
			rectanglef = new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
			getAxisElement().applyClip(rectanglef.normalized());
		} finally
		{
			protectedstateholder.flush();
		}
	}

	@Override
	protected void applyShadow()
	{
		// Only an exact zero width or height skips the shadow; a negative size still draws, with
		// the rectangle normalized first.
		if (getWidth() == 0.0F || getHeight() == 0.0F)
		{
			return;
		}
		ChartLayout chartlayout = getAxisElement().getLayoutContext()
				.getLayout();
		RectangleF rectanglef = new RectangleF(getParentElement().getAbsoluteX(),
				getParentElement().getAbsoluteY(), getParentElement().getWidth(),
				getParentElement().getHeight());
		ProtectedStateHolder protectedstateholder = new ProtectedStateHolder(
				chartlayout);
		protectedstateholder.mergeState(rectanglef.normalized());
		try
		{
			rectanglef = new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
			getAxisElement().drawFill(rectanglef.normalized());
			getAxisElement().drawOutline(rectanglef.normalized());
		} finally
		{
			protectedstateholder.flush();
		}
	}

	abstract PointF2 getEndPoint();

	/**
	 * Column points need no preparation here, so this stays empty.
	 */
	@Override
	protected void prepareRender(LayoutPoint layoutpoint)
	{
	}

	/**
	 * True when no sibling has a larger value, including when there are no siblings at all.
	 */
	protected final boolean isLowestInStack()
	{
		ChartLabelDefinition chartlabeldefinition[] = getChartGroup()
				.getElementGroup().getSiblings(getSeriesIndex());
		for (int i = 0; i < chartlabeldefinition.length; i++)
		{
			if (chartlabeldefinition[i].getValue() > getValue())
			{
				return false;
			}
		}

		return true;
	}
}
