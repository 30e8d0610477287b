package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The ActiveX controls of a slide, in the order they were added.
 */
public final class ControlCollection implements IControlCollection, ISlideComponent, IParentComponent
{
    private final BaseSlide slide;
    private final List<IControl> controls = new List<IControl>();

    ControlCollection(BaseSlide slide)
    {
        this.slide = slide;
    }

    public final int size()
    {
        return controls.size();
    }

    /** Removes the control; a control not in the collection is ignored. */
    public final void remove(IControl item)
    {
        controls.removeItem(item);
    }

    /** Adds an empty control at the end, for a reader to fill in place. */
    final IControl addNewControl()
    {
        Control control = new Control(this);
        controls.addItem(control);
        return control;
    }

    public final IGenericEnumerator<IControl> iterator()
    {
        return controls.iterator();
    }

    public final IBaseSlide getSlide()
    {
        return slide;
    }

    public final IPresentation getPresentation()
    {
        return slide.getPresentation();
    }

    public final IParentComponent getParent_Immediate()
    {
        return slide;
    }
}
