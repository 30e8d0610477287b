package com.aspose.slides;

/**
 * New layouts: a layout of the given type, added at the end of the master's layouts.
 */
final class LayoutSlideFactory
{
    private LayoutSlideFactory()
    {
    }

    static LayoutSlide create(IMasterSlide master, byte layoutType)
    {
        MasterSlide masterSlide = (MasterSlide) master;
        LayoutSlide layoutSlide = new LayoutSlide(masterSlide, layoutType);
        masterSlide.layoutSlideList.addSlide(layoutSlide);
        return layoutSlide;
    }
}
