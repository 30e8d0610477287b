package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The normal slides of a presentation, in show order.
 */
public class SlideCollection implements ISlideCollection, IPresentationComponent, IParentComponent
{
    private final IPresentation presentation;
    private final List<ISlide> slides = new List<ISlide>();

    SlideCollection(IPresentation presentation)
    {
        this.presentation = presentation;
    }

    /**
     * The presentation the slides belong to.
     */
    @Override
    public final IPresentation getPresentation()
    {
        return presentation;
    }

    /**
     * The owning presentation, when it takes part in the owner chain.
     */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return presentation instanceof IParentComponent ? (IParentComponent) presentation : null;
    }

    @Override
    public final int size()
    {
        return slides.size();
    }

    @Override
    public final ISlide get_Item(int index)
    {
        return slides.get_Item(index);
    }

    @Override
    public final int indexOf(ISlide slide)
    {
        return slides.indexOf(slide);
    }

    @Override
    public final void remove(ISlide value)
    {
        slides.removeItem(value);
    }

    /**
     * Moves a slide of this collection to the given zero-based position; the slides between shift
     * by one.
     */
    @Override
    public final void reorder(int index, ISlide slide)
    {
        if (!slides.removeItem(slide))
        {
            throw new PptxEditException("The slide is not in this presentation.");
        }
        slides.insertItem(index, slide);
    }

    /**
     * A new, empty slide at the end of the show, on the given layout (none when null). Readers and
     * the app build presentations through it.
     */
    @Override
    public final ISlide addEmptySlide(ILayoutSlide layout)
    {
        Slide slide = new Slide(this);
        // a new slide is shown (the slide's visible flag starts false), as the binary reader's
        // SlideDomConverter.loadSlide sets it
        slide.setHidden(false);
        slides.addItem(slide);
        if (layout != null)
        {
            slide.setLayoutSlide(layout);
        }
        return slide;
    }

    @Override
    public final IGenericEnumerator<ISlide> iterator()
    {
        return slides.iterator();
    }
}
