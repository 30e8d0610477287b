/*
 * Manages the theme of one master slide. It holds an override theme owned by the manager, a flag
 * choosing between that theme and the presentation's master theme, and colour mappings.
 * getEffectiveTheme returns the override theme when the flag is set and the presentation's master
 * theme otherwise. getThemeDataSource returns the override colour mapping when it is marked
 * overridden, and the constructor sets that mark. Applying an extra colour scheme copies its
 * colours into the override theme and its mapping into the override colour mapping.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

public class MasterThemeManager extends BaseThemeManager implements IMasterThemeManager
{
    @Override
    public final void applyColorScheme(IExtraColorScheme colorScheme)
    {
        ((ColorScheme) overrideTheme.getColorScheme())
            .copyFrom((ColorScheme) colorScheme.getColorScheme());
        // The mapping is taken from the value that the extra scheme's getFontScheme returns.
        getOverrideColorMapping().copyFrom(
            ((ExtraColorScheme) colorScheme).getFontScheme());
    }

    @Override
    public final IThemeEffectiveData createThemeEffective()
    {
        return overrideTheme.getEffective();
    }

    private IMasterTheme getPresentationMasterTheme()
    {
        return getOwnerSlide().getPresentation().getMasterTheme();
    }

    private ThemeColorMapping getBaseThemeHolder()
    {
        return colorMapping;
    }

    final IMasterTheme getEffectiveTheme()
    {
        return isOverrideThemeEnabled() ? getOverrideTheme() : getPresentationMasterTheme();
    }

    @Override
    ThemeColorMapping getThemeDataSource()
    {
        return getOverrideColorMapping().isOverridden()
            ? getOverrideColorMapping()
            : getBaseThemeHolder();
    }

    @Override
    public final IMasterTheme getOverrideTheme()
    {
        return overrideTheme;
    }

    final BaseSlide getOwnerSlide()
    {
        return (BaseSlide) getParent_Immediate();
    }

    @Override
    public final boolean isOverrideThemeEnabled()
    {
        return overrideThemeEnabled;
    }

    @Override
    public final void setOverrideTheme(IMasterTheme value)
    {
        // The new theme must be non-null and belong to the same presentation as the current
        // override theme.
        if (value == null || value.getPresentation() != overrideTheme.getPresentation())
            throw new ArgumentException(
                "Assined theme must be from the same presentation and must not be null.");

        overrideTheme = (MasterTheme) value;
    }

    @Override
    public final void setOverrideThemeEnabled(boolean value)
    {
        // When the override is enabled with a null or empty name, the name becomes the
        // presentation master theme's name plus " overriden". For example, "Office Theme" becomes
        // "Office Theme overriden".
        if (value && (overrideTheme.getName() == null || "".equals(overrideTheme.getName())))
            overrideTheme.setName(com.aspose.slides.ms.System.StringExtensions.concat(
                getPresentationMasterTheme().getName(), " overriden"));

        overrideThemeEnabled = value;
    }

    /**
     * Makes theme the override theme without the checks of setOverrideTheme, e.g. when the master
     * whose theme it was is removed.
     */
    final void replaceTheme(IMasterTheme theme)
    {
        overrideTheme = (MasterTheme) theme;
    }

    MasterThemeManager(BaseSlide ownerSlide)
    {
        super(ownerSlide);
        // Marking the override mapping as overridden makes getThemeDataSource return it instead of
        // the base mapping.
        getOverrideColorMapping().setOverridden(true);
    }

    /**
     * Each manager starts with its own override theme, whose parent is this manager.
     */
    private MasterTheme overrideTheme = new MasterTheme(this);
    private boolean overrideThemeEnabled;
}
