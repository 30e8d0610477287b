/*
 * Keeps a theme's parent link and lazily resolves and caches the presentation component above it,
 * through which getPresentation reaches the presentation. Subclasses supply the color, font and
 * format schemes and the version. Effective data is created on first use, kept until
 * resetEffectiveData clears it, and refreshed on each access.
 */
package com.aspose.slides;

public abstract class Theme implements ITheme, IPresentationElement, IEffectOwner, IParentComponent
{
	private ThemeEffectiveData effectiveData;
	private IPresentationComponent parentComponent;
	private IParentComponent parent;

	Theme(IParentComponent parent)
	{
		this.parent = parent;
	}

	/**
	 * Master-themeable parents are checked before override-themeable ones; a parent of neither
	 * kind fails a debug assertion and yields null.
	 */
	static IThemeManager getThemeManager(IThemeable parent)
	{
		if (com.aspose.slides.internal.types.TypeChecker.isInstance(parent, IMasterThemeable.class))
			return ((IMasterThemeable)parent).getThemeManager();

		if (com.aspose.slides.internal.types.TypeChecker.isInstance(parent, IOverrideThemeable.class))
			return ((IOverrideThemeable)parent).getThemeManager();

		com.aspose.slides.internal.diagnostics.Debug.fail("");
		return null;
	}

	final void resetEffectiveData()
	{
		effectiveData = null;
	}

	public abstract IColorScheme getColorScheme();

	public final IThemeEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	public abstract IFontScheme getFontScheme();

	public abstract IFormatScheme getFormatScheme();

	/**
	 * Resolution runs only while the cached value is null, so a parent chain with no presentation
	 * component is searched again on each call; the one-element array carries the resolver's
	 * output back.
	 */
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (parentComponent == null)
		{
			IPresentationComponent[] component = new IPresentationComponent[] { parentComponent };

			ComponentResolver
				.resolve(IPresentationComponent.class, parent, component);
			parentComponent = component[0];
		}

		return parentComponent;
	}

	public final IParentComponent getParent_Immediate()
	{
		return parent;
	}

	public final IPresentation getPresentation()
	{
		return getParent_IPresentationComponent() != null ? getParent_IPresentationComponent().getPresentation()
			: null;
	}

	public abstract long getVersion();

	final ThemeEffectiveData getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new ThemeEffectiveData(this);

		// The instance is reused, but refresh runs on every access.
		effectiveData.refresh();
		return effectiveData;
	}
}
