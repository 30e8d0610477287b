package com.aspose.slides;

/**
 * The theme manager of a slide, layout or master: it belongs to its slide, keeps the slide's
 * colour mapping and an override mapping, and gives the theme whose effective data the slide
 * uses.
 */
abstract class BaseThemeManager implements IThemeManager, IParentComponent
{
    private final BaseSlide ownerSlide;

    /**
     * The slide's own colour mapping.
     */
    final ThemeColorMapping colorMapping;

    private final ThemeColorMapping overrideColorMapping;

    BaseThemeManager(BaseSlide ownerSlide)
    {
        this.ownerSlide = ownerSlide;
        this.colorMapping = new ThemeColorMapping(this);
        this.overrideColorMapping = new ThemeColorMapping(this);
    }

    /**
     * The slide this manager belongs to.
     */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.ownerSlide;
    }

    /**
     * The mapping that replaces the inherited one while it is marked overridden.
     */
    final ThemeColorMapping getOverrideColorMapping()
    {
        return this.overrideColorMapping;
    }

    /**
     * The colour mapping the slide's theme colours are read through.
     */
    abstract ThemeColorMapping getThemeDataSource();

    /**
     * The theme of this manager's own that can replace the inherited one.
     */
    abstract ITheme getOverrideTheme();
}
