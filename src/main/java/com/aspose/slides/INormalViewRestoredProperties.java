package com.aspose.slides;

/**
 * The size a pane of the normal view is restored to.
 */
public interface INormalViewRestoredProperties {
    /** Whether the pane's size adjusts when the window is resized. */
    boolean getAutoAdjust();

    void setAutoAdjust(boolean value);

    /** The pane's size along the restored dimension, in percent of the window. */
    float getDimensionSize();

    void setDimensionSize(float value);
}
