/*
 * Models a glow effect as a color format plus a radius. A radius change or a parent change bumps
 * ownVersion and notifies, while a color format change only notifies, because getVersion already
 * adds the format's own version. Notifications go through one change listener that fans out to
 * every listener registered on notifyGuard, with the guard blocking recursive notification.
 * Effective data comes either from a shared cache or from an instance this glow owns, and the
 * presentation parent is resolved lazily. copyGlow gives the copy its own color format wired to
 * the copy.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.EqualityHelper;
import com.aspose.slides.internal.runtime.ReentrancyGuard;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

import java.util.Iterator;

public class Glow implements IGlow, IParentComponent, IChartElement, IEffectOwner, IEffectSource, Cloneable
{
	Glow(IParentComponent parent)
	{
		this.parent = parent;
		
		// Color changes call notifyChanged directly rather than markChanged, so ownVersion does
		// not grow.
		colorFormat = new ColorFormat(this, 4, true);
		colorFormat.listenerHolder.add(new ChangeCallback()
		{
			@Override
			public void onChanged()
			{
				notifyChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.Glow.OnEffectChanged()";
			}
		});
	}

	private ChangeListener changeListener;

	/**
	 * The anonymous subclass's initializer assigns the outer changeListener while the guard is
	 * being built; that listener walks the guard's listeners collection.
	 */
	final ReentrancyGuard<ChangeListener> notifyGuard = new ReentrancyGuard<ChangeListener>()
	{
		{
			// the listener forwards each change to every listener registered on the guard
			Glow.this.changeListener = new ChangeListener()
			{
				@Override
				public void onChanged()
				{
					for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
					{
						ChangeListener l = (ChangeListener)iterator.next();
						l.onChanged();
					}
				}
			};
		}
	};

	private void markChanged()
	{
		ownVersion++;
		
		notifyChanged();
	}

	private void notifyChanged()
	{
		ChangeListener listener = changeListener;
		// The guard is entered while a notification runs, so a listener that changes this glow
		// does not recurse.
		if (listener != null && !notifyGuard.isEntered())
		{
			notifyGuard.enter();
			try
			{
				listener.onChanged();
			}
			finally
			{
				notifyGuard.exit();
			}
		}
	}

	private GlowEffectiveData effectiveData;

	final GlowEffectiveData obtainEffectiveData()
	{
		// When no own instance exists, a cached instance is returned as is, neither stored nor
		// refreshed. Otherwise a new instance is stored, and the stored instance is refreshed on
		// every call.
		if (effectiveData == null)
		{
			GlowEffectiveData cached = GlowEffectiveData.cachedFor(this);
			if (cached != null)
			{
				return cached;
			}

			effectiveData = new GlowEffectiveData(this);
		}

		effectiveData.refresh();
		return effectiveData;
	}

	final void setParent(IParentComponent parent)
	{
		this.parent = parent;
		// Cleared so that the next getParent_IPresentationComponent call resolves against the new
		// parent.
		parentComponent = null;
		colorFormat.attachToParent(this);
		markChanged();
	}

	@Override
	public boolean equals(Object obj)
	{
		Glow subObj = TypeChecker.cast(obj, Glow.class);
		if (subObj == null)
		{
			return false;
		}
		else if (ObjectComparer.isSame(this, obj))
		{
			return true;
		}

		// Equality uses only the color format and the radius; parent and version are ignored.
		return EqualityHelper.equalsObject(this.colorFormat, subObj.colorFormat) && EqualityHelper.equalsDouble(this.radius, subObj.radius);
	}

	@Override
	public final IColorFormat getColor()
	{
		return colorFormat;
	}

	private ColorFormat colorFormat;

	@Override
	public final IGlowEffectiveData getEffective()
	{
		return obtainEffectiveData();
	}

	private IPresentationComponent parentComponent;

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (parentComponent == null)
		{
			// The one-element array serves as an out parameter for the resolver.
			IPresentationComponent[] refParentComponent = new IPresentationComponent[]{parentComponent};
			ComponentResolver.resolveComponent(IPresentationComponent.class, parent, refParentComponent);
			parentComponent = refParentComponent[0];
		}

		return parentComponent;
	}

	private IParentComponent parent;

	@Override
	public final IParentComponent getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final double getRadius()
	{
		return radius;
	}

	@Override
	public final void setRadius(double value)
	{
		radius = value;
		markChanged();
	}

	private double radius;

	private long ownVersion;

	@Override
	public long getVersion()
	{
		// Both versions are read as unsigned 32-bit values and summed modulo 2^32, so ownVersion
		// 0xFFFFFFFF plus color version 2 gives 1.
		return ((ownVersion & 0xffffffffL) + (colorFormat.getVersion() & 0xffffffffL)) & 0xffffffffL;
	}

	@Override
	public int hashCode()
	{
		return GlowComparer.INSTANCE.getHashCode(this);
	}

	final Glow copyGlow()
	{
		final Glow copy = (Glow)memberwiseClone();
		// Cleared so the copy builds its own effective data instead of sharing the original's.
		copy.effectiveData = null;
		// Replaced with a new format holding copied values, so edits to the copy's color do not
		// reach the original. The callback targets the copy, and its delegate id is prefixed with
		// the copy's identity hash so it differs from the original's id.
		copy.colorFormat = new ColorFormat(null);
		copy.colorFormat.copyFromFormat(this.colorFormat);
		copy.colorFormat.listenerHolder.add(new ChangeCallback()
		{
			@Override
			public void onChanged()
			{
				copy.notifyChanged();
			}

			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(copy) + "Aspose.Slides.Effects.Glow.OnEffectChanged()";
			}
		});
		return copy;
	}

	protected Object memberwiseClone()
	{
		try
		{
			Glow copy = (Glow)super.clone();
			// The listener is cleared before setRadius, so the copy's markChanged only bumps the
			// copy's version and notifies nobody.
			copy.changeListener = null;
			copy.setRadius(getRadius());
			if (colorFormat != null)
			{
				copy.colorFormat.copyFromFormat(colorFormat);
			}

			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
