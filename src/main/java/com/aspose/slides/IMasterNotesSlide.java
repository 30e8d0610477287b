package com.aspose.slides;

/**
 * The notes master: the layout and styles of the notes pages of a presentation.
 */
public interface IMasterNotesSlide extends IBaseSlide
{
    /**
     * The theme overrides of the notes master.
     */
    IOverrideThemeManager getThemeManager();
}
