package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

/**
 * A section of a presentation. It keeps only its name and the slide it starts from; which slides
 * belong to it follows from the order of the presentation's slides.
 */
public class Section implements ISection
{
    private final SectionCollection collection;
    private final String name;
    private final ISlide startedFromSlide;

    Section(SectionCollection collection, String name, ISlide startedFromSlide)
    {
        this.collection = collection;
        this.name = name;
        this.startedFromSlide = startedFromSlide;
    }

    @Override
    public final String getName()
    {
        return name;
    }

    /**
     * The slide the section starts from, or null for a section without slides.
     */
    final ISlide getStartedFromSlide()
    {
        return startedFromSlide;
    }

    /**
     * The slides from the section's first slide up to, not including, the first slide of the next
     * section that has slides; the last such section runs to the end of the presentation. A
     * section without a first slide, or whose first slide is no longer in the presentation, has
     * none.
     */
    @Override
    public final IGenericList<ISlide> getSlidesListOfSection()
    {
        List<ISlide> result = new List<ISlide>();
        ISlideCollection slides = collection.getPresentation().getSlides();
        int start = startedFromSlide == null ? -1 : slides.indexOf(startedFromSlide);
        if (start < 0)
        {
            return result;
        }
        int end = slides.size();
        for (int i = collection.indexOf(this) + 1; i < collection.size(); i++)
        {
            ISlide next = ((Section) collection.get_Item(i)).getStartedFromSlide();
            int nextStart = next == null ? -1 : slides.indexOf(next);
            if (nextStart >= 0)
            {
                end = nextStart;
                break;
            }
        }
        for (int i = start; i < end; i++)
        {
            result.addItem(slides.get_Item(i));
        }
        return result;
    }
}
