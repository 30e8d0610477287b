package com.aspose.slides;

/**
 * What every kind of slide has in common: normal slides, layouts, masters and notes.
 */
public interface IBaseSlide extends IThemeable, IPresentationComponent
{
    /**
     * The identifier of the slide, unique within its presentation.
     */
    long getSlideId();

    String getName();

    void setName(String value);

    /**
     * The shapes on the slide.
     */
    IShapeCollection getShapes();

    /**
     * The background of the slide.
     */
    IBackground getBackground();

    /**
     * The theme in effect for the slide, with its overrides applied.
     */
    IThemeEffectiveData createThemeEffective();

    /**
     * The animations of the slide.
     */
    IAnimationTimeLine getTimeline();

    /**
     * The transition shown when the slide appears in a slide show.
     */
    ISlideShowTransition getSlideShowTransition();

    /**
     * The ActiveX controls on the slide.
     */
    IControlCollection getControls();

    /**
     * Merges neighbouring text portions with the same formatting in all the slide's shapes.
     */
    void joinPortionsWithSameFormatting();
}
