package com.aspose.slides;

/**
 * The notes page of one slide. A slide has none until one is added.
 */
public final class NotesSlideManager implements INotesSlideManager, IParentComponent
{
    private final Slide slide;
    private NotesSlide notesSlide;

    NotesSlideManager(Slide slide)
    {
        this.slide = slide;
    }

    final Slide getSlide()
    {
        return this.slide;
    }

    /**
     * The slide is the owner of its notes page.
     */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.slide;
    }

    /**
     * The notes page, or null while the slide has none.
     */
    @Override
    public final INotesSlide getNotesSlide()
    {
        return this.notesSlide;
    }

    /**
     * The notes page; a new empty one is created when the slide has none yet.
     */
    public final INotesSlide addNotesSlide()
    {
        if (this.notesSlide == null)
            this.notesSlide = new NotesSlide(this);
        return this.notesSlide;
    }

    /**
     * Drops the notes page; a slide without one changes nothing.
     */
    public final void removeNotesSlide()
    {
        this.notesSlide = null;
    }
}
