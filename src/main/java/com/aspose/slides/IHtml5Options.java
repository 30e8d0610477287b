package com.aspose.slides;

/**
 * Options of the HTML5 export: whether slide transitions and shape animations are generated.
 */
public interface IHtml5Options {
    /** Whether shape animation effects are generated. */
    boolean getAnimateShapes();

    void setAnimateShapes(boolean value);

    /** Whether slide transitions are generated. */
    boolean getAnimateTransitions();

    void setAnimateTransitions(boolean value);
}
