package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateEffectNode;

/**
 * A filter behaviour (p:animEffect): shows or hides the target through an image filter (a fade,
 * a wipe and the like).
 */
public class FilterEffect extends Behavior
{
    FilterEffect(String name, AnimateEffectNode node)
    {
        super(name, node, node.getCommonBehavior());
    }
}
