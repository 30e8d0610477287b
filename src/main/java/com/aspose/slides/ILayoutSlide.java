package com.aspose.slides;

/**
 * A layout slide: the arrangement of placeholders that normal slides are based on.
 */
public interface ILayoutSlide extends IBaseSlide
{
    /**
     * The master the layout belongs to.
     */
    IMasterSlide getMasterSlide();

    void setMasterSlide(IMasterSlide value);

    /**
     * The kind of layout (a SlideLayoutType value).
     */
    byte getLayoutType();

    /**
     * The theme overrides of the layout.
     */
    IOverrideThemeManager getThemeManager();

    /**
     * Whether the shapes of the master are shown on the layout.
     */
    boolean getShowMasterShapes();

    void setShowMasterShapes(boolean value);

    /**
     * True when some slide is based on this layout.
     */
    boolean hasDependingSlides();

    /**
     * Removes the layout from its master and from the presentation.
     */
    void remove();

    /**
     * The header and footer placeholders of the layout.
     */
    ILayoutSlideHeaderFooterManager getHeaderFooterManager();
}
