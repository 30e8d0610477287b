package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * A named section of a presentation: the run of slides from its first slide up to the first
 * slide of the next section.
 */
public interface ISection
{
    String getName();

    /**
     * The slides of the section, in show order.
     */
    IGenericList<ISlide> getSlidesListOfSection();
}
