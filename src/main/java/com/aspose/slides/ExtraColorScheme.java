/*
 * Pairs a ColorScheme with a ThemeColorMapping under a parent collection and keeps a lazily
 * computed hash of the two. A change reported through the color scheme's guard clears the cached
 * hash. Unless the static listener holder is suppressed, it also fires one shared listener that
 * calls every registered handler.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.EventHolder;

public class ExtraColorScheme implements IExtraColorScheme, IParentComponent
{		
	/**
	 * Static initialisation sets sharedListener inside this initializer; the field declared below
	 * has no initializer, so the value set here is kept.
	 */
	static final EventHolder<SchemeChangedHandler> listenerHolder = new EventHolder<SchemeChangedHandler>() {
		{
			sharedListener = new SchemeChangedHandler()  {
				@Override
				public void invoke() {
					for (SchemeChangedHandler listener : handlers)
					{
						if (listener != null)
							listener.invoke();
					}
				}
			};		
		}
	};
	
	private static SchemeChangedHandler sharedListener;

	private IParentComponent parent;
	private ColorScheme colorScheme;
	private long cachedHash = 0;
	private ThemeColorMapping fontScheme;

	ExtraColorScheme(ExtraColorSchemeCollection container)
	{
		parent = container;
		colorScheme = new ColorScheme(this);
		fontScheme = new ThemeColorMapping(this);
		colorScheme.guard.add(new DelegateHandler()
		{
			@Override
			public void invoke()
			{
				onColorSchemeChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.ExtraColorScheme.OnExtraColorSchemeChanged()";
			}
		});
	}
	
	private void onColorSchemeChanged()
	{		
		cachedHash = 0;		
		SchemeChangedHandler _event = sharedListener;		
		if (_event != null && !listenerHolder.isSuppressed())
		{
			_event.invoke();
		}
	}
	
	final ThemeColorMapping getFontScheme()
	{
		return fontScheme;
	}
	
	@Override
	public final IColorScheme getColorScheme()
	{
		return colorScheme;
	}

	@Override
	public final String getName()
	{
		return colorScheme.getName();
	}

	@Override
	public final IParentComponent getParent_Immediate()
	{
		return parent;
	}

	/**
	 * Lazily computes the 32-bit hash from the color scheme checksum and the
	 * font scheme version.
	 */
	final long getHash()
	{
		// A cached value of 0 means the hash must be recomputed, so a sum that wraps to 0 is
		// recomputed on every call. Example: checksum 0xFFFFFFFF plus version 2 wraps to 1.
		if ((this.cachedHash & 0xFFFFFFFFL) == 0)
		{
			this.cachedHash =
				((this.colorScheme.getChecksum() & 0xFFFFFFFFL) + (this.fontScheme.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
		}
		return cachedHash;
	}
}
