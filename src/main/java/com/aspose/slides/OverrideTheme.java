/*
 * A theme whose colour, font and format schemes start absent and are created by init methods,
 * either empty, copied from a given scheme or loaded from the inherited theme that the parent
 * manager supplies. getVersion adds a base counter and the three scheme checksums into a 32-bit
 * value and caches it; each new scheme gets a change handler that clears this cache. clear and the
 * init methods fold the current version into the base and then increment it. Each init method
 * throws if its scheme already exists, so a scheme can be created again only after clear.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * 
 * Contains information about the theme redefinition available separately or within the presentation.
 * 
 */
public class OverrideTheme extends Theme implements IOverrideTheme
{
    /**
     * versionBase starts at 1 and cachedVersion at 0, where 0 means the version must be
     * recomputed.
     */
    OverrideTheme(BaseOverrideThemeManager parent)
    {
    	super(parent);
    	versionBase = 1;
    	cachedVersion = 0;
    }


    /**
     * The parent is cast to BaseOverrideThemeManager, which supplies the inherited theme.
     */
    private BaseOverrideThemeManager getManager() {	return (BaseOverrideThemeManager)(getParent_Immediate());	}
    /**
     * 
     * 		Invalidates all data about the color pattern, font hierarchy and effects.
     */
    @Override
    public final void clear()
    {
        // Folding the current version into the base and then incrementing gives a new value; for
        // example version 11 becomes base 12, and with all schemes removed getVersion then returns
        // 12.
        versionBase = getVersion();
        invalidateVersion();
        colorScheme = null;
        fontScheme = null;
        formatScheme = null;
    }

    /**
     * 
     * 	Contains the color pattern that is used for this theme.
     */
    private ColorScheme colorScheme;

    /**
     * Creates an empty colour scheme on first use; getColorScheme instead returns null until some
     * init method has run.
     */
    final ColorScheme ensureColorScheme()
    {
        if (colorScheme == null) initColorScheme();
        return colorScheme;
    }

    @Override
    public IColorScheme getColorScheme()
    {
        return colorScheme;
    }
    private FormatScheme formatScheme;
    @Override
    public IFontScheme getFontScheme()
    {
        return fontScheme;
    }

    private FontScheme fontScheme;
    /**
     * 
     *  	Contains the effects schema that is used for this theme.
     */
    @Override
    public IFormatScheme getFormatScheme()
    {
        return formatScheme;
    }

    /**
     * Unsigned 32-bit values held in longs; every addition is masked with 0xFFFFFFFF.
     */
    private long versionBase;
    private long cachedVersion;
	@Override
	public long getVersion()
	{
		// Zero means not cached. Example: base 1 and only a colour scheme with checksum 10 gives
		// 11. A sum that wraps to exactly 0 is recomputed on every call.
		if((cachedVersion&0xFFFFFFFFL) == 0)
		{
			cachedVersion = ((versionBase&0xFFFFFFFFL)+(((colorScheme == null) ? 0 : colorScheme.getChecksum())&0xFFFFFFFFL))&0xFFFFFFFFL;
			cachedVersion = ((cachedVersion&0xFFFFFFFFL)+(((fontScheme == null) ? 0 : fontScheme.getChecksum())&0xFFFFFFFFL))&0xFFFFFFFFL;
			cachedVersion = ((cachedVersion&0xFFFFFFFFL)+(((formatScheme == null) ? 0 : formatScheme.getChecksum())&0xFFFFFFFFL))&0xFFFFFFFFL;
		}
        return cachedVersion;
	}

    /**
     * Changing the base and clearing the cache makes the next getVersion differ from the folded
     * value.
     */
    private void invalidateVersion()
    {
        versionBase++;
        resetCache();
    }

    private void resetCache()
    {
    	cachedVersion = 0;
    }


    //#region InitColorScheme
    /**
     * 
     * 	Creates an empty color pattern.
     */
    @Override
    public final void initColorScheme()
    {
        // The version is bumped before the existence check, so even a call that throws
        // InvalidOperationException changes it.
        versionBase = getVersion();
        invalidateVersion();

        if (this.colorScheme != null) throw new InvalidOperationException();
        colorScheme = new ColorScheme(this);
        // Any change to the new scheme clears the cached version, so the next getVersion picks up
        // its new checksum.
        colorScheme.guard.add(new DelegateHandler()
        {
                @Override
                public void invoke()
                {
                    OverrideTheme.this.resetCache();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
                }
        });
        ((ColorFormat)colorScheme.getDark1()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getLight1()).setColorFromValue(ArgbColor.getDefault().copy());

        ((ColorFormat)colorScheme.getDark2()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getLight2()).setColorFromValue(ArgbColor.getDefault().copy());

        ((ColorFormat)colorScheme.getAccent1()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getAccent2()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getAccent3()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getAccent4()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getAccent5()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getAccent6()).setColorFromValue(ArgbColor.getDefault().copy());

        ((ColorFormat)colorScheme.getHyperlink()).setColorFromValue(ArgbColor.getDefault().copy());
        ((ColorFormat)colorScheme.getFollowedHyperlink()).setColorFromValue(ArgbColor.getDefault().copy());
    }

    /**
     * 
     * 	Creates a color pattern based on an existing one.
     * 	
     * @param colorScheme Original color scheme.
     */
    @Override
    public final void initColorSchemeFrom(IColorScheme colorScheme) 
    {
        // initColorScheme throws if a scheme already exists, and the cast requires a ColorScheme.
        if (colorScheme == null) throw new ArgumentNullException("colorScheme");
        initColorScheme();
        this.colorScheme.copyFrom((ColorScheme)colorScheme);
    }

    /**
     * 
     * 	Initializes the color scheme based on the inherited item.
     */
    @Override
    public final void initColorSchemeFromInherited() 
    {
        // The scheme is created before the inherited-theme check, so after a
        // NotImplementedException the default scheme stays in place and a second init call throws.
        initColorScheme();

        if (getManager().getInheritedTheme() == null)
            throw new NotImplementedException();

        // Colour data comes from the effective data of the inherited theme.
        colorScheme.loadFrom(((ThemeEffectiveData)(getManager().getInheritedTheme().createThemeEffective())).getColorSchemeData());
    }
    //#endregion

    //#region InitFontScheme
    @Override
    public final void initFontScheme()
    {
        // Same version folding and existence check as initColorScheme, but no default values are
        // set on the new scheme.
        versionBase = getVersion();
        invalidateVersion();

        if (this.fontScheme != null) throw new InvalidOperationException();
        fontScheme = new FontScheme(this);
        fontScheme.guard.add(new BaseStylesHandler()
        {
            @Override
            public void onChanged()
            {
                OverrideTheme.this.resetCache();
            }

            @Override
            public String getDelegateId()
            {
               return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
            }
        });
    }

    @Override
    public final void initFontSchemeFrom(IFontScheme fontScheme) 
    {
        if (fontScheme == null) throw new ArgumentNullException("fontScheme");
        initFontScheme();
        this.fontScheme.copyFrom((FontScheme)fontScheme);
    }

    @Override
    public final void initFontSchemeFromInherited() 
    {
        // As with colours, the font scheme already exists when the inherited-theme check throws.
        initFontScheme();

        if (getManager().getInheritedTheme() == null)
            throw new NotImplementedException();

        fontScheme.loadFrom(getManager().getInheritedTheme().createThemeEffective().getFontScheme());
    }
    //#endregion

    //#region InitFormatScheme
    @Override
    public final void initFormatScheme()
    {
        versionBase = getVersion();
        invalidateVersion();

        if (this.formatScheme != null) throw new InvalidOperationException();
        formatScheme = new FormatScheme(this);
        formatScheme.guard.add(new FormatStylesHandler()
        {
            @Override
            public void onChanged()
            {
                OverrideTheme.this.resetCache();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
            }
        });
    }

    @Override
    public final void initFormatSchemeFrom(IFormatScheme formatScheme) 
    {
        if (formatScheme == null) throw new ArgumentNullException("formatScheme");
        initFormatScheme();
        this.formatScheme.copyFrom((FormatScheme)formatScheme);
    }

    @Override
    public final void initFormatSchemeFromInherited() 
    {
        // As with colours, the format scheme already exists when the inherited-theme check throws.
        initFormatScheme();

        if (getManager().getInheritedTheme() == null)
            throw new NotImplementedException();

        formatScheme.loadFrom(getManager().getInheritedTheme().createThemeEffective().getFormatScheme());
    }
	/**
	 * True after construction and after clear, when all three schemes are null.
	 */
	@Override
	public final boolean isEmpty() {
		return colorScheme == null && fontScheme == null && formatScheme == null;
	}
}
