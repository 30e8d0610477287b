package com.aspose.slides;

/**
 * The properties a slide view and a notes view share: the zoom scale and whether it follows the
 * window.
 */
public interface ICommonSlideViewProperties {
    /** The view's zoom scale in percent. */
    int getScale();

    void setScale(int value);

    /** Whether the view's content is scaled to fit the window as it resizes. */
    boolean getVariableScale();

    void setVariableScale(boolean value);
}
