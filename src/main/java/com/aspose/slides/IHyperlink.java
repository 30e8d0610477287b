package com.aspose.slides;

/**
 * What happens when a shape or a run of text is clicked or hovered: an action such as going to a
 * web address or to a slide, with the tooltip, sound and highlighting that go with it.
 */
public interface IHyperlink {
    /**
     * Returns the kind of action, e.g. going to a web address or to a slide.
     */
    int getActionType();

    /**
     * Returns the web address or file the link goes to, or null.
     */
    String getExternalUrl();

    /**
     * Returns the slide the link goes to, or null.
     */
    ISlide getTargetSlide();

    /**
     * Returns the frame an external link opens in, or null.
     */
    String getTargetFrame();

    void setTargetFrame(String value);

    String getTooltip();

    void setTooltip(String value);

    /**
     * Returns whether the target is added to the list of visited links.
     */
    boolean getHistory();

    void setHistory(boolean value);

    /**
     * Returns whether the clicked object is highlighted.
     */
    boolean getHighlightClick();

    void setHighlightClick(boolean value);

    /**
     * Returns whether a sound that is playing stops when the link is used.
     */
    boolean getStopSoundOnClick();

    void setStopSoundOnClick(boolean value);

    /**
     * Returns where the color of linked text comes from.
     */
    int getColorSource();

    void setColorSource(int value);

    /**
     * Returns the sound played when the link is used, or null.
     */
    IAudio getSound();

    void setSound(IAudio value);
}
