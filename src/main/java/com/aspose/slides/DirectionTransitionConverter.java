package com.aspose.slides;

import com.aspose.slides.internal.odf.SwitchTransition;

/**
 * Copies the left/right direction (0 left, 1 right, as TransitionLeftRightDirectionType numbers
 * them) between a switch, flip, ferris, gallery or conveyor transition and its XML element.
 */
class DirectionTransitionConverter
{
    /**
     * A missing element leaves the transition's direction unchanged.
     */
    public static void applyDirection(ILeftRightDirectionTransition transition, SwitchTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setDirection(element.getDirection());
    }

    public static void storeDirection(ILeftRightDirectionTransition transition, SwitchTransition element)
    {
        element.setDirection(transition.getDirection());
    }
}
