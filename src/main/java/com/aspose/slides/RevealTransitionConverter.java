package com.aspose.slides;

/**
 * Copies the direction (0 left, 1 right, as TransitionLeftRightDirectionType numbers them) and
 * the through-black flag between a reveal transition and its XML element.
 */
class RevealTransitionConverter
{
    /**
     * A missing element leaves the transition unchanged.
     */
    public static void readReveal(IRevealTransition transition, com.aspose.slides.internal.odf.RevealTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setDirection(element.getDirection());
        transition.setThroughBlack(element.isThroughBlack());
    }

    public static void storeDirection(IRevealTransition transition, com.aspose.slides.internal.odf.RevealTransition element)
    {
        element.setDirection(transition.getDirection());
        element.setThroughBlack(transition.getThroughBlack());
    }
}
