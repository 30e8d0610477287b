package com.aspose.slides;

/**
 * The notes page of a slide.
 */
public interface INotesSlide extends IBaseSlide
{
    /**
     * The slide these notes belong to.
     */
    ISlide getParentSlide();
}
