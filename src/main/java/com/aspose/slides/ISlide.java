package com.aspose.slides;

/**
 * A normal slide of a presentation.
 */
public interface ISlide extends IBaseSlide
{
    /**
     * The number of the slide, counting from the presentation's first slide number.
     */
    int getSlideNumber();

    void setSlideNumber(int value);

    /**
     * True when the slide is skipped in a slide show.
     */
    boolean getHidden();

    void setHidden(boolean value);

    /**
     * The layout the slide is based on.
     */
    ILayoutSlide getLayoutSlide();

    void setLayoutSlide(ILayoutSlide value);

    /**
     * The theme overrides of the slide.
     */
    IOverrideThemeManager getThemeManager();

    /**
     * Whether the shapes of the layout and master are shown on the slide.
     */
    boolean getShowMasterShapes();

    void setShowMasterShapes(boolean value);

    /**
     * Gives access to the slide's notes page.
     */
    INotesSlideManager getNotesSlideManager();

    /**
     * The comments on the slide by the given author, or by all authors when author is null.
     */
    IComment[] getSlideComments(ICommentAuthor author);

    /**
     * Removes the slide from its presentation.
     */
    void remove();

    /**
     * Resets the slide's placeholders to the layout's: placeholder shapes lose their own
     * settings, and missing layout placeholders are added empty.
     */
    void reset();
}
