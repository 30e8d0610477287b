/*
 * A theme made of colour, font and format schemes, extra colour schemes and a name, with a version
 * number computed from these parts. The version is cached. Renaming raises a revision counter and
 * clears the cache, and the constructor registers listeners so that changes to the schemes or to
 * the extra schemes also clear it. The next getVersion call adds the revision, the schemes hash
 * and the extra schemes hash, keeping only the low 32 bits.
 */
package com.aspose.slides;

public class MasterTheme extends Theme implements IMasterTheme
{
    @Override
    public IColorScheme getColorScheme()
    {
        return themeParts.colorScheme;
    }

    @Override
    public final IExtraColorSchemeCollection getExtraColorSchemes()
    {
        return extraColorSchemes;
    }

    @Override
    public IFontScheme getFontScheme()
    {
        return themeParts.fontScheme;
    }

    @Override
    public IFormatScheme getFormatScheme()
    {
        return themeParts.formatScheme;
    }

    @Override
    public final String getName()
    {
        return themeName;
    }

    @Override
    public long getVersion()
    {
        // the version is recomputed lazily after it was invalidated
        if ((cachedVersion & 0xFFFFFFFFl) == 0)
            cachedVersion =
                ((revision & 0xFFFFFFFFl) + (themeParts.computeHash() & 0xFFFFFFFFl) & 0xFFFFFFFFl) +
                    (extraColorSchemes.getVersionHash() & 0xFFFFFFFFl) & 0xFFFFFFFFl;

        return cachedVersion;
    }

    @Override
    public final void setName(String value)
    {
        themeName = value;
        markModified();
    }

    MasterTheme(IParentComponent root)
    {
        super(root);

        // Any change to the colour, font or format schemes clears the cached version.
        themeParts.styleChangeEvent.addListener(new StyleChangeListener()
        {
            @Override
            public void onChanged()
            {
                invalidateVersion();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Theme.MasterTheme.OnMasterThemeChanged()";
            }
        });

        // A change in this theme's extra scheme collection clears this theme's version.
        extraColorSchemes.schemesChangedEvent.addListener(new ExtraColorSchemesChangeListener()
        {
            @Override
            public void onChanged()
            {
                invalidateVersion();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Theme.MasterTheme.OnMasterThemeChanged()";
            }
        });
    }

    private void markModified()
    {
        // Raising the revision makes the next version differ even when the scheme hashes are
        // unchanged.
        revision++;
        invalidateVersion();
    }

    private void invalidateVersion()
    {
        cachedVersion = 0;
    }

    final ChangeTracker getChangeTracker()
    {
        return changeTracker;
    }

    /** The colour, font and format schemes of the theme. */
    final MasterThemeSchemes getThemeSchemes()
    {
        return themeParts;
    }

    private String themeName;
    private ChangeTracker changeTracker = new ChangeTracker();
    /**
     * The revision starts at 1.
     */
    private long revision = 0x0000000000000001l;
    private long cachedVersion = 0x0000000000000000l;
    /**
     * The schemes are created with this theme as their owner.
     */
    private MasterThemeSchemes themeParts = new MasterThemeSchemes(this);
    private ExtraColorSchemeCollection extraColorSchemes = new ExtraColorSchemeCollection(this);
}
