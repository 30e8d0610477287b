package com.aspose.slides;

import com.aspose.slides.internal.odf.ThruBlockData;

/**
 * Copies whether a cut or fade passes through black between a transition and its XML element.
 */
class OptionalBlackTransitionConverter
{
    /**
     * A missing element leaves the transition unchanged.
     */
    public static void loadDirection(IOptionalBlackTransition transition, ThruBlockData element)
    {
        if (element == null)
        {
            return;
        }

        transition.setFromBlack(element.isThruBlk());
    }

    public static void storeDirection(IOptionalBlackTransition transition, ThruBlockData element)
    {
        element.setThruBlk(transition.getFromBlack());
    }
}
