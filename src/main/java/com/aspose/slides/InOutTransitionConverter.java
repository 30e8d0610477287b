package com.aspose.slides;

import com.aspose.slides.internal.odf.ZoomTransition;

/**
 * Copies the in/out direction (0 in, 1 out, as TransitionInOutDirectionType numbers them) between
 * a zoom or warp transition and its XML element.
 */
class InOutTransitionConverter
{
    /**
     * A missing element leaves the transition's direction unchanged.
     */
    public static void loadDirection(IInOutTransition transition, ZoomTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setDirection(element.getDirection());
    }

    public static void storeDirection(IInOutTransition transition, ZoomTransition element)
    {
        element.setDirection(transition.getDirection());
    }
}
