package com.aspose.slides;

import com.aspose.slides.internal.odf.TextDirectionData;

/**
 * Copies the orientation (horizontal or vertical) between a transition and its XML element.
 */
class OrientationTransitionConverter
{
    /**
     * A missing element leaves the transition's direction unchanged.
     */
    public static void readOrientation(IOrientationTransition transition, TextDirectionData element)
    {
        if (element == null)
        {
            return;
        }

        transition.setDirection(element.getDir());
    }

    public static void storeDirection(IOrientationTransition transition, TextDirectionData element)
    {
        element.setDir((byte) transition.getDirection());
    }
}
