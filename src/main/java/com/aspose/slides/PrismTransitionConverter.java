package com.aspose.slides;

import com.aspose.slides.internal.odf.PrismTransition;

/**
 * Copies transitions of types 27 to 30, which share the p14:prism element, between the transition
 * and the element: the element's two flags tell the type, its dir the side direction.
 */
class PrismTransitionConverter
{
    /**
     * The tree names no pairing of the four types with the flags, so they go in declaration order:
     * the flags (isContent, then isInverted) counted as the bits of the type's offset from 27, i.e.
     * 27 neither, 28 isInverted, 29 isContent, 30 both.
     */
    private static final int FIRST_TYPE = 27;

    /**
     * Sets the transition's type from the element's flags and then its direction (setting the type
     * makes a new value object). A missing element leaves the transition unchanged.
     */
    public static void readTransition(ISlideShowTransition transition, PrismTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setType(FIRST_TYPE + (element.isContent() ? 2 : 0) + (element.isInverted() ? 1 : 0));
        ((ISideDirectionTransition) transition.getValue()).setDirection(element.getDirection());
    }

    public static void writeTransition(ISlideShowTransition transition, PrismTransition element)
    {
        int offset = transition.getType() - FIRST_TYPE;
        element.setDirection(((ISideDirectionTransition) transition.getValue()).getDirection());
        element.setContent((offset & 2) != 0);
        element.setInverted((offset & 1) != 0);
    }
}
