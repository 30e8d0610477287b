package com.aspose.slides;

/**
 * A SmartArt diagram: its nodes and the layout, colour style and quick style they are drawn with.
 */
public interface ISmartArt extends IGraphicalObject {
    /**
     * Returns all nodes of the diagram, at every level.
     */
    ISmartArtNodeCollection getAllNodes();

    /**
     * Returns the top-level nodes of the diagram.
     */
    ISmartArtNodeCollection getNodes();

    int getLayout();

    void setLayout(int value);

    int getColorStyle();

    void setColorStyle(int value);

    int getQuickStyle();

    void setQuickStyle(int value);

    /**
     * Returns whether the diagram is drawn right to left.
     */
    boolean isReversed();

    void setReversed(boolean value);
}
