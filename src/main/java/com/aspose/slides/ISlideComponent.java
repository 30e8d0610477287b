package com.aspose.slides;

/**
 * An object that belongs to a slide of a presentation.
 */
public interface ISlideComponent extends IPresentationComponent
{
    /**
     * The slide (of any kind: slide, layout, master or notes) this object belongs to.
     */
    IBaseSlide getSlide();
}
