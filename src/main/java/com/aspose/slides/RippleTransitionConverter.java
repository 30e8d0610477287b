package com.aspose.slides;

/**
 * Copies the direction a ripple spreads from between the transition and its XML element.
 */
class RippleTransitionConverter
{
    /**
     * A missing element leaves the transition's direction unchanged.
     */
    public static void readRipple(IRippleTransition transition, com.aspose.slides.internal.odf.RippleTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setDirection(element.getDirection());
    }

    public static void writeRipple(IRippleTransition transition, com.aspose.slides.internal.odf.RippleTransition element)
    {
        element.setDirection(transition.getDirection());
    }
}
