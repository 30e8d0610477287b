package com.aspose.slides;

import com.aspose.slides.internal.odf.FlythroughTransition;

/**
 * Copies the direction (in or out) and the bounce of a fly-through transition between the
 * transition and its XML element.
 */
class FlyThroughTransitionConverter
{
    /**
     * A missing element leaves the transition unchanged.
     */
    public static void readFlyThrough(IFlyThroughTransition transition, FlythroughTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setDirection(element.getDirection());
        transition.setBounce(element.hasBounce());
    }

    /**
     * No null check here: the element must exist.
     */
    public static void storeDirection(IFlyThroughTransition transition, FlythroughTransition element)
    {
        element.setDirection(transition.getDirection());
        element.setBounce(transition.hasBounce());
    }
}
