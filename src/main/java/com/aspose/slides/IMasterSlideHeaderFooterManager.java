package com.aspose.slides;

/**
 * Header and footer settings of a master slide, passed on to its layouts and their slides.
 */
public interface IMasterSlideHeaderFooterManager
{
    /**
     * Shows or hides the footer placeholders of the master and of its layouts and slides.
     */
    void setFooterAndChildFootersVisibility(boolean visible);

    /**
     * Shows or hides the slide number placeholders of the master and of its layouts and slides.
     */
    void setSlideNumberAndChildSlideNumbersVisibility(boolean visible);

    /**
     * Shows or hides the date and time placeholders of the master and of its layouts and slides.
     */
    void setDateTimeAndChildDateTimesVisibility(boolean visible);

    /**
     * Sets the footer text of the master and of its layouts and slides.
     */
    void setFooterAndChildFootersText(String text);

    /**
     * Sets the date and time text of the master and of its layouts and slides.
     */
    void setDateTimeAndChildDateTimesText(String text);
}
