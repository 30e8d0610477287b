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
     * The theme of the master.
     */
    IMasterThemeManager getThemeManager();

    /**
     * The style of the text in title placeholders.
     */
    ITextStyle getTitleStyle();

    /**
     * The style of the text in body placeholders.
     */
    ITextStyle getBodyStyle();

    /**
     * The style of all other text, such as that of shapes that are not placeholders.
     */
    ITextStyle getOtherStyle();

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
