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
     * The transition shown when the slide appears in a slide show.
     */
    ISlideShowTransition getSlideShowTransition();
}
