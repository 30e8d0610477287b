package com.aspose.slides;

/**
 * A presentation: its slides, masters, layouts and the resources they share.
 */
public interface IPresentation
{
    /**
     * The normal slides, in show order.
     */
    ISlideCollection getSlides();

    /**
     * The master slides.
     */
    IMasterSlideCollection getMasters();

    /**
     * The sections the slides are grouped in.
     */
    ISectionCollection getSections();

    /**
     * The authors of the comments in the presentation.
     */
    ICommentAuthorCollection getCommentAuthors();

    /**
     * The theme of the first master.
     */
    IMasterTheme getMasterTheme();

    /**
     * Gives access to the notes master.
     */
    IMasterNotesSlideManager getMasterNotesSlideManager();

    /**
     * The document properties, such as title and author.
     */
    IDocumentProperties getDocumentProperties();

    /**
     * The size of the slides.
     */
    ISlideSize getSlideSize();

    /**
     * The number shown on the first slide.
     */
    int getFirstSlideNumber();

    void setFirstSlideNumber(int value);

    /**
     * The format the presentation was loaded from (a SourceFormat value).
     */
    int getSourceFormat();

    /**
     * The pictures of the presentation.
     */
    IImageCollection getImages();

    /**
     * The videos embedded in the presentation.
     */
    IVideoCollection getVideos();

    /**
     * The fonts of the presentation: its embedded fonts, substitution and fall-back rules.
     */
    FontsManager getFontsManager();
}
