package com.aspose.slides;

/**
 * Header and footer placeholders of a notes slide; missing ones are copied from the notes master.
 */
public final class NotesSlideHeaderFooterManager extends BaseSlideHeaderFooterManager
{
    private final NotesSlide notesSlide;

    NotesSlideHeaderFooterManager(NotesSlide notesSlide)
    {
        super(notesSlide);
        this.notesSlide = notesSlide;
    }

    @Override
    void layoutPlaceholder(byte placeholderType)
    {
        Presentation presentation = this.notesSlide.getPresentation();
        if (presentation == null)
            return;
        copyPlaceholderFrom((BaseSlide) presentation.getMasterNotesSlideManager().getMasterNotesSlide(), placeholderType);
    }
}
