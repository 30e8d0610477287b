package com.aspose.slides;

/**
 * Holds the presentation's notes master. A presentation read without one has none until a reader
 * or a new notes slide installs it.
 */
class MasterNotesSlideManager implements IMasterNotesSlideManager
{
    private final Presentation presentation;
    private IMasterNotesSlide masterNotesSlide;

    MasterNotesSlideManager(Presentation presentation)
    {
        this.presentation = presentation;
    }

    final Presentation getPresentation()
    {
        return this.presentation;
    }

    /**
     * The notes master, or null while the presentation has none.
     */
    @Override
    public final IMasterNotesSlide getMasterNotesSlide()
    {
        return this.masterNotesSlide;
    }

    final void setMasterNotesSlide(IMasterNotesSlide value)
    {
        this.masterNotesSlide = value;
    }
}
