package com.aspose.slides;

import com.aspose.slides.internal.odf.MorphTransition;

/**
 * Copies the morph type (what a morph transition matches between slides) between the transition
 * and its XML element.
 */
class MorphTransitionConverter
{
    /**
     * A missing element leaves the transition unchanged.
     */
    public static void readMorphTransition(IMorphTransition transition, MorphTransition element)
    {
        if (element == null)
        {
            return;
        }

        transition.setMorphType(element.getMorphType());
    }

    /**
     * No null check here: the element must exist.
     */
    public static void writeMorphTransition(IMorphTransition transition, MorphTransition element)
    {
        element.setMorphType(transition.getMorphType());
    }
}
