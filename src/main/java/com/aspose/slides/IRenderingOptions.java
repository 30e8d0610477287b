package com.aspose.slides;

/**
 * Options of rendering a slide to an image: how notes and comments are placed, and the font used
 * where a text's own font is missing.
 */
public interface IRenderingOptions
{
    /**
     * How notes and comments are placed with the slide.
     */
    INotesCommentsLayoutingOptions getNotesCommentsLayouting();

    /**
     * The font used in place of missing fonts; null or empty keeps the presentation's own
     * default.
     */
    String getDefaultRegularFont();

    void setDefaultRegularFont(String value);
}
