package com.aspose.slides;

/**
 * Header and footer settings of the notes master, passed on to the notes slides.
 */
public interface IMasterNotesSlideHeaderFooterManager
{
    /**
     * Shows or hides the header placeholders of the notes master and of the notes slides.
     */
    void setHeaderAndChildHeadersVisibility(boolean visible);

    /**
     * Shows or hides the footer placeholders of the notes master and of the notes slides.
     */
    void setFooterAndChildFootersVisibility(boolean visible);

    /**
     * Shows or hides the slide number placeholders of the notes master and of the notes slides.
     */
    void setSlideNumberAndChildSlideNumbersVisibility(boolean visible);

    /**
     * Shows or hides the date and time placeholders of the notes master and of the notes slides.
     */
    void setDateTimeAndChildDateTimesVisibility(boolean visible);

    /**
     * Sets the header text of the notes master and of the notes slides.
     */
    void setHeaderAndChildHeadersText(String text);

    /**
     * Sets the footer text of the notes master and of the notes slides.
     */
    void setFooterAndChildFootersText(String text);

    /**
     * Sets the date and time text of the notes master and of the notes slides.
     */
    void setDateTimeAndChildDateTimesText(String text);
}
