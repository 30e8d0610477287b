package com.aspose.slides;

/**
 * A master slide: the theme, styles and shapes that its layouts and their slides share.
 */
public interface IMasterSlide extends IBaseSlide
{
    /**
     * The layouts that belong to this master.
     */
    ILayoutSlideCollection getLayoutSlides();

    /**
     * Whether the master is kept even when no slide uses it.
     */
    boolean getPreserve();

    void setPreserve(boolean value);

    /**
     * True when some slide is based on one of this master's layouts.
     */
    boolean hasDependingSlides();
}
