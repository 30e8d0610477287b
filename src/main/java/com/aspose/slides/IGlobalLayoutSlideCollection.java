package com.aspose.slides;

/**
 * All the layout slides of a presentation, whichever master they belong to.
 */
public interface IGlobalLayoutSlideCollection extends ILayoutSlideCollection
{
    /**
     * Adds a new layout of the given type (a SlideLayoutType value) and name to the master.
     */
    ILayoutSlide add(IMasterSlide master, byte layoutType, String name);

    /**
     * Adds a copy of the layout to the master it belongs to, or to its copy in this presentation.
     */
    ILayoutSlide addClone(ILayoutSlide sourceLayout);

    /**
     * Adds a copy of the layout to the given master.
     */
    ILayoutSlide addClone(ILayoutSlide sourceLayout, IMasterSlide destMaster);
}
