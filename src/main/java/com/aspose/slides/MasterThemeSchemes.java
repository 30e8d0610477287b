/*
 * Holds a master theme's color, font and format schemes, merges their change notifications into
 * one event and caches a combined checksum. Each scheme's change handler calls
 * onBaseStylesChanged, which clears the cached hash and, unless the event is suspended, runs the
 * listener that the event's initializer installed to call every registered non-null handler.
 * computeHash then rebuilds the hash lazily on its next call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.MulticastEvent;

class MasterThemeSchemes implements IPresentationComponent, IParentComponent
{
	private MasterTheme masterTheme;
	private long cachedHash;
	private StyleChangeListener styleChangeListener;
	/**
	 * The instance initializer runs when this field is created, before the constructor body, so
	 * styleChangeListener is already set by the time the scheme handlers below can fire.
	 */
	final MulticastEvent<StyleChangeListener> styleChangeEvent = new MulticastEvent<StyleChangeListener>()
	{{
		MasterThemeSchemes.this.styleChangeListener = new StyleChangeListener()
		{
			@Override
			public void onChanged()
			{
				for (StyleChangeListener item : handlers)
				{
					if (item != null)
					{
						item.onChanged();
					}
				}
			}
		};
	}};

	ColorScheme colorScheme;
	FontScheme fontScheme;
	FormatScheme formatScheme;

	MasterThemeSchemes(MasterTheme masterTheme)
	{
		this.masterTheme = masterTheme;

		this.colorScheme = new ColorScheme(this);
		this.fontScheme = new FontScheme(this);
		this.formatScheme = new FormatScheme(this);

		this.colorScheme.guard.addHandler(new DelegateHandler()
		{
			@Override
			public void invoke()
			{
				onBaseStylesChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}
		}
		);
		this.fontScheme.changeEvent.addHandler(new BaseStylesHandler()
		{
			@Override
			public void onChanged()
			{
				onBaseStylesChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}
		}
		);

		this.formatScheme.changeEvent.addHandler(new FormatStylesHandler()
		{
			@Override
			public void onChanged()
			{
				onBaseStylesChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}
		}
		);
	}

	private void onBaseStylesChanged()
	{
		// Zeroing the hash makes the next computeHash call recompute it from the changed schemes.
		cachedHash = 0L;

		StyleChangeListener listener = styleChangeListener;

		if (listener != null && !styleChangeEvent.isSuspended())
		{
			listener.onChanged();
		}
	}

	final long computeHash()
	{
		// unsigned 32-bit sum of the scheme checksums
		if ((cachedHash & 0xffffffffL) == 0L)
		{
			// The sum wraps at 32 bits: checksums 0xFFFFFFFF, 2 and 3 give 1 after the first mask
			// and 4 after the second. A sum that wraps to exactly zero looks like "not computed"
			// and is rebuilt on every call.
			cachedHash = ((colorScheme.getChecksum() & 0xffffffffL) + (fontScheme.getChecksum() & 0xffffffffL) & 0xffffffffL)
				+ (formatScheme.getChecksum() & 0xffffffffL) & 0xffffffffL;
		}

		return cachedHash;
	}

	@Override
	public final IParentComponent getParent_Immediate()
	{
		return masterTheme;
	}

	@Override
	public final IPresentation getPresentation()
	{
		return masterTheme.getPresentation();
	}
}
