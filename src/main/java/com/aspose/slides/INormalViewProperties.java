package com.aspose.slides;

/**
 * The normal view of a presentation: the outline and slide panes, their splitter bars and the
 * sizes they are restored to.
 */
public interface INormalViewProperties {
    /** Whether the outline shows its icons. */
    boolean getShowOutlineIcons();

    void setShowOutlineIcons(boolean value);

    /** Whether the vertical splitter snaps to a minimized state when it comes close to an edge. */
    boolean getSnapVerticalSplitter();

    void setSnapVerticalSplitter(boolean value);

    /** The state of the vertical splitter bar (restored, minimized or maximized). */
    int getVerticalBarState();

    void setVerticalBarState(int value);

    /** The state of the horizontal splitter bar (restored, minimized or maximized). */
    int getHorizontalBarState();

    void setHorizontalBarState(int value);

    /** Whether a single full-window pane is preferred to the panes of the normal view. */
    boolean getPreferSingleView();

    void setPreferSingleView(boolean value);

    /** The size of the left (slide list) pane when the view is restored. */
    INormalViewRestoredProperties getRestoredLeft();

    /** The size of the top (slide) pane when the view is restored. */
    INormalViewRestoredProperties getRestoredTop();
}
