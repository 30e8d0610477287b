package com.aspose.slides;

/**
 * The theme manager of a slide, layout or notes slide: an override theme whose schemes, once
 * initialised, replace those the slide inherits from the slide it is based on.
 */
abstract class BaseOverrideThemeManager extends BaseThemeManager implements IOverrideThemeManager
{
    private final OverrideTheme overrideTheme = new OverrideTheme(this);

    BaseOverrideThemeManager(BaseSlide ownerSlide)
    {
        super(ownerSlide);
    }

    @Override
    public final IOverrideTheme getOverrideTheme()
    {
        return this.overrideTheme;
    }

    /**
     * True once the override theme holds a scheme of its own.
     */
    @Override
    public final boolean isOverrideThemeEnabled()
    {
        return !this.overrideTheme.isEmpty();
    }

    /**
     * The theme manager of the slide this one is based on (a layout's master, a slide's layout),
     * or null when there is none.
     */
    final IThemeManager getInheritedTheme()
    {
        IBaseSlide parentSlide = ((BaseSlide)getParent_Immediate()).getParentSlide();
        return parentSlide == null ? null : ((BaseSlide)parentSlide).getBaseThemeManager();
    }

    /**
     * The override theme's effective data, which takes what the override does not set from the
     * inherited theme.
     */
    @Override
    public final IThemeEffectiveData createThemeEffective()
    {
        return this.overrideTheme.getEffective();
    }

    /**
     * The colour scheme of scheme becomes the override theme's, and its colour mapping the
     * override mapping; the same as a master's theme manager does.
     */
    @Override
    public final void applyColorScheme(IExtraColorScheme scheme)
    {
        this.overrideTheme.initColorSchemeFrom(scheme.getColorScheme());
        getOverrideColorMapping().copyFrom(((ExtraColorScheme)scheme).getFontScheme());
    }

    /**
     * The override mapping while it is marked overridden, else the mapping of the slide this one
     * is based on, else the slide's own.
     */
    @Override
    final ThemeColorMapping getThemeDataSource()
    {
        if (getOverrideColorMapping().isOverridden())
        {
            return getOverrideColorMapping();
        }

        IThemeManager inherited = getInheritedTheme();
        return inherited instanceof BaseThemeManager ? ((BaseThemeManager)inherited).getThemeDataSource() : this.colorMapping;
    }
}
