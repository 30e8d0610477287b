package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The sections of a presentation, in show order.
 */
public class SectionCollection implements ISectionCollection
{
    private final IPresentation presentation;
    private final List<ISection> sections = new List<ISection>();

    SectionCollection(IPresentation presentation)
    {
        this.presentation = presentation;
    }

    final IPresentation getPresentation()
    {
        return presentation;
    }

    @Override
    public final int size()
    {
        return sections.size();
    }

    @Override
    public final ISection get_Item(int index)
    {
        return sections.get_Item(index);
    }

    final int indexOf(ISection section)
    {
        return sections.indexOf(section);
    }

    /**
     * Adds a section at the end that starts from the given slide (null for a section without
     * slides).
     */
    final ISection appendSection(String name, ISlide startedFromSlide)
    {
        Section section = new Section(this, name, startedFromSlide);
        sections.addItem(section);
        return section;
    }

    @Override
    public final IGenericEnumerator<ISection> iterator()
    {
        return sections.iterator();
    }
}
