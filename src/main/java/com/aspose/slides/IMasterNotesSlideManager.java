package com.aspose.slides;

/**
 * Gives access to the notes master of a presentation.
 */
public interface IMasterNotesSlideManager
{
    /**
     * The notes master, or null when the presentation has none.
     */
    IMasterNotesSlide getMasterNotesSlide();
}
