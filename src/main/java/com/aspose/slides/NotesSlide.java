package com.aspose.slides;

/**
 * The notes page of a slide. Its placeholders inherit from the presentation's notes master.
 */
public final class NotesSlide extends BaseSlide implements INotesSlide
{
    private final NotesSlideManager manager;
    private final SlideThemeManager themeManager;
    private BackgroundFillState fillState;
    private boolean showMasterShapes = true;
    private NotesSlideHeaderFooterManager headerFooterManager;

    NotesSlide(NotesSlideManager manager)
    {
        super(manager);
        this.manager = manager;
        this.themeManager = new SlideThemeManager(this);
    }

    /**
     * The slide these notes belong to.
     */
    @Override
    public final ISlide getParentSlide()
    {
        return this.manager.getSlide();
    }

    /**
     * The header and footer placeholders of the notes page, created on first use.
     */
    public final NotesSlideHeaderFooterManager getHeaderFooterManager()
    {
        if (this.headerFooterManager == null)
            this.headerFooterManager = new NotesSlideHeaderFooterManager(this);
        return this.headerFooterManager;
    }

    /**
     * The same presentation as getPresentation, under the name the notes code uses.
     */
    final Presentation getPresentationInternal()
    {
        return getPresentation();
    }

    @Override
    IThemeManager getBaseThemeManager()
    {
        return this.themeManager;
    }

    /**
     * Notes text takes its styles from the notes master, not from a master slide.
     */
    @Override
    final MasterSlide getMasterSlide()
    {
        return null;
    }

    @Override
    ThemeStyleHolder getStyleSource()
    {
        if (this.fillState == null)
            this.fillState = new BackgroundFillState();
        return this.fillState;
    }

    /**
     * A notes placeholder inherits from the notes master's placeholder of the same type, when the
     * presentation has a notes master.
     */
    @Override
    Shape[] getPlaceholderShapes(IPlaceholder placeholder)
    {
        Presentation presentation = getPresentation();
        if (presentation == null)
            return emptyShapes;
        IMasterNotesSlide master = presentation.getMasterNotesSlideManager().getMasterNotesSlide();
        if (master == null)
            return emptyShapes;
        Shape masterShape = ((BaseSlide) master).placeholderManager.findMatching(placeholder, null);
        return masterShape == null ? emptyShapes : new Shape[] { masterShape };
    }

    @Override
    public boolean getShowMasterShapes()
    {
        return this.showMasterShapes;
    }

    @Override
    public void setShowMasterShapes(boolean value)
    {
        this.showMasterShapes = value;
    }
}
