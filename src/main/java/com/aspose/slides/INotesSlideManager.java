package com.aspose.slides;

/**
 * Gives access to the notes page of a slide.
 */
public interface INotesSlideManager
{
    /**
     * The notes page of the slide, or null when it has none.
     */
    INotesSlide getNotesSlide();
}
