package com.aspose.slides.internal.odf;

/**
 * The transitions of a slide, one per namespace they were written in: the morph transition of
 * the 2015 namespace (http://schemas.microsoft.com/office/powerpoint/2015/09/main), the preset
 * transition of the 2012 one, the extended transition of the 2010 one, and the fallback every
 * reader understands. Each slot holds its transition element, null until read or made; a reader
 * takes the newest one it supports.
 */
public class TransitionSet
{
    /** One transition of the set: its element, made on first use. */
    public static final class Slot
    {
        private SlideTransitionElement element;

        /** The element; null when the slot is empty. */
        public SlideTransitionElement get()
        {
            return element;
        }

        public void set(SlideTransitionElement value)
        {
            element = value;
        }

        /** The element, made empty when the slot has none. */
        public SlideTransitionElement getOrCreate()
        {
            if (element == null)
                element = new SlideTransitionElement();
            return element;
        }
    }

    /** The morph transition (2015 namespace). */
    public final Slot morph = new Slot();
    /** The preset transition (2012 namespace). */
    public final Slot preset = new Slot();
    /** The extended transition (2010 namespace). */
    public final Slot extended = new Slot();
    /** The fallback transition. */
    public final Slot fallback = new Slot();

    public final SlideTransitionElement getTransition2015()
    {
        return morph.get();
    }

    public final SlideTransitionElement getTransition2012()
    {
        return preset.get();
    }

    public final SlideTransitionElement getTransition2010()
    {
        return extended.get();
    }

    public final SlideTransitionElement getFallbackTransition()
    {
        return fallback.get();
    }

    /** What holds a transition set (a slide). */
    public interface TransitionSetSource
    {
        TransitionSet getTransitionSet();
    }
}
