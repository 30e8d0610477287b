/*
 * Models a handout master slide: a base slide with its own placeholder manager, style holder,
 * theme manager and a header/footer manager made on first request. The placeholder manager and
 * style holder are created by whichever getter or constructor step first finds them null. Having
 * no master of its own, the slide returns null for its master slide, no inherited placeholder
 * shapes, and refuses to show master shapes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;

public class MasterHandoutSlide extends BaseSlide implements IMasterHandoutSlide 
{
    private final MasterThemeManager themeManager;

	private MasterHandoutSlideHeaderFooterManager headerFooterManager;

	@Override
	public final IMasterHandoutSlideHeaderFooterManager getHeaderFooterManager()
	{
		if (this.headerFooterManager == null)
		{
			this.headerFooterManager = new MasterHandoutSlideHeaderFooterManager(this);
		}
		return this.headerFooterManager;
	}

	MasterHandoutSlide(IParentComponent parent)
	{
		super(parent);

		// These checks keep anything the lazy getters already created while the superclass
		// constructor ran; the fields have no initialisers, so Java does not reset them after
		// super returns.
		if (this.placeholderManager == null)
		{
			this.placeholderManager = new MasterHandoutPlaceholderManager();
		}

		if (this.styleCollection == null)
		{
			this.styleCollection = new MasterHandoutStyleHolder();
		}

		// Links the manager back to this slide now that it surely exists.
		this.placeholderManager.setOwner(this);

        this.themeManager = new MasterThemeManager(this);
    }

    @Override
    BasePlaceholderManager getPlaceholderSource() 
    {
        if (this.placeholderManager == null)
            this.placeholderManager = new MasterHandoutPlaceholderManager();
        return this.placeholderManager;
    }

    @Override
    ThemeStyleHolder getStyleSource() 
    {
        if (this.styleCollection == null)
            this.styleCollection = new MasterHandoutStyleHolder();
        return this.styleCollection;
    }

    private MasterHandoutStyleHolder styleCollection;

    final MasterHandoutStyleHolder getStyleCollection() 
    {
        if (this.styleCollection == null)
            this.styleCollection = new MasterHandoutStyleHolder();
        return this.styleCollection;
    }

    private MasterHandoutPlaceholderManager placeholderManager;

    final MasterHandoutPlaceholderManager getPlaceholderManager() 
    {
        if (this.placeholderManager == null)
            this.placeholderManager = new MasterHandoutPlaceholderManager();
        return this.placeholderManager;
    }

    /**
     * A handout master takes no text styles from a master slide.
     */
    @Override
    final MasterSlide getMasterSlide()
    {
        return null;
    }

    /**
     * A handout master inherits no placeholders.
     */
    @Override
    Shape[] getPlaceholderShapes(IPlaceholder placeholder)
    {
        return emptyShapes;
    }

    @Override
    public boolean getShowMasterShapes()
    {
        return false;
    }

    @Override
    public void setShowMasterShapes(boolean value)
    {
        // Only true is refused; false matches what getShowMasterShapes reports and is accepted
        // without effect.
        if (value)
        {
            throw new NotSupportedException("MasterHandoutSlide doesn't contain another master slide and doesn't support this setter.");
        }
    }

    @Override
    public final IMasterThemeManager getThemeManager() 
    { 
        // Same instance that getBaseThemeManager returns.
        return this.themeManager;
    }

    @Override
    IThemeManager getBaseThemeManager()
    {
        return this.themeManager;
    }
}
