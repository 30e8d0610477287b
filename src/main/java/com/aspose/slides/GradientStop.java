/*
 * Represents one gradient stop whose position and color live in a GradientStopData held by the
 * tracker inherited from PVIObject. The constructors that take a position and a color mark the
 * tracker dirty and store data at once. The parent-only constructor leaves the tracker empty, so
 * getPosition falls back to GradientStopData.EMPTY. Writes call prepareWrite or updateIfChanged on
 * the tracker before changing the stored data.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;

public final class GradientStop extends PVIObject implements IGradientStop
{
	GradientStop(IParentComponent parent)
	{
		super(parent);
	}

	GradientStop(IParentComponent parent, float position, int argbColor)
	{
		super(parent);
		getTracker().markDirty();
		colorFormat = new ColorFormat(this, argbColor);
		getTracker().setValue(new GradientStopData(parent, position, colorFormat));
	}


	final void assignFrom(IGradientStop sourceStop)
	{
		// When neither side holds data there is nothing to copy, so the method returns without
		// preparing a write.
		if (!(getTracker().hasValue()) && !((PVIObject)sourceStop).getTracker().hasValue())
		{
			return;
		}

		getTracker().prepareWrite();
		GradientStop subS = TypeChecker.cast(sourceStop, GradientStop.class);
		// A GradientStop source copies its data, or clears this stop when it has none. A
		// GradientStopData source is copied directly, and any other IGradientStop is ignored after
		// the write has been prepared.
		if (subS != null)
		{
			if (subS.getTracker().hasValue())
			{
				getStopData().assignFrom(subS.getStopData());
			}
			else
			{
				getTracker().setValue(null);
			}
		}
		else if (TypeChecker.isInstance(sourceStop, GradientStopData.class))
		{
			getStopData().assignFrom(sourceStop);
		}
	}

	final void setEffectiveData(IGradientStopEffectiveData effective)
	{
		getTracker().prepareWrite();
		getStopData().setEffectiveData(effective);
	}

	private ColorFormat colorFormat;

	@Override
	public final IColorFormat getColor()
	{
		// Every read of the color marks the tracker dirty, since the returned format can be
		// changed in place.
		getTracker().markDirty();
		return colorFormat;
	}

	GradientStop(IParentComponent parent, float position, int argbColor, boolean allowUseTheme)
	{
		super(parent);
		getTracker().markDirty();
		colorFormat = new ColorFormat(this, argbColor, allowUseTheme);
		getTracker().setValue(new GradientStopData(parent, position, colorFormat));
	}

	GradientStop(IParentComponent parent, float position, ArgbColor color)
	{
		super(parent);
		getTracker().markDirty();
		// The ArgbColor constructor: the int one takes a preset colour index.
		colorFormat = new ColorFormat(this, color);
		getTracker().setValue(new GradientStopData(parent, position, colorFormat));
	}

	final GradientStopData getStopData()
	{
		// Returns null when the tracker is empty, so callers check hasValue first, as getPosition
		// does.
		return (GradientStopData)getTracker().getValue();
	}

	@Override
	public final float getPosition()
	{
		return (getTracker().hasValue() ? getStopData() : GradientStopData.EMPTY).getPosition();
	}

	@Override
	void refresh()
	{
		// Replaces the color format with a new one bound to this stop.
		colorFormat = new ColorFormat(this);
	}

	@Override
	Object resolveTarget()
	{
		return new GradientStopData(getParent_Immediate(), colorFormat);
	}

	@Override
	public final void setPosition(float value)
	{
		// The tracker compares the value against EMPTY's default position; the position is written
		// into the data only when data already exists.
		getTracker().updateIfChanged(GradientStopData.EMPTY.getPosition(), value);
		if (getTracker().hasValue())
		{
			getStopData().setPosition(value);
		}
	}
}
