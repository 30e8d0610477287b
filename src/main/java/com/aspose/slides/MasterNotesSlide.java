package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;

/**
 * The notes master: the placeholders and styles the notes pages of all slides inherit. A notes
 * master has no master of its own, so master shapes are never shown.
 */
public final class MasterNotesSlide extends BaseSlide implements IMasterNotesSlide
{
    private final SlideThemeManager themeManager;
    private final TextStyle notesStyle;
    private BackgroundFillState fillState;
    private MasterNotesSlideHeaderFooterManager headerFooterManager;

    MasterNotesSlide(Presentation presentation)
    {
        super(presentation);
        this.themeManager = new SlideThemeManager(this);
        this.notesStyle = new TextStyle(this);
    }

    @Override
    public final IOverrideThemeManager getThemeManager()
    {
        return this.themeManager;
    }

    @Override
    IThemeManager getBaseThemeManager()
    {
        return this.themeManager;
    }

    /**
     * The text style of the notes text.
     */
    public final ITextStyle getNotesStyle()
    {
        return this.notesStyle;
    }

    /**
     * The header and footer placeholders of the notes master and the notes pages, created on
     * first use.
     */
    public final IMasterNotesSlideHeaderFooterManager getHeaderFooterManager()
    {
        if (this.headerFooterManager == null)
            this.headerFooterManager = new MasterNotesSlideHeaderFooterManager(this);
        return this.headerFooterManager;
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
     * A notes master inherits no placeholders.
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

    /**
     * Only false is accepted, matching getShowMasterShapes.
     */
    @Override
    public void setShowMasterShapes(boolean value)
    {
        if (value)
            throw new NotSupportedException("MasterNotesSlide doesn't contain another master slide and doesn't support this setter.");
    }
}
