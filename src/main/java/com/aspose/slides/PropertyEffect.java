package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimationNode;

/**
 * A property behaviour (p:anim): animates a property of the target (its p:cBhvr attribute names)
 * through a list of time and value pairs (p:tavLst).
 */
public class PropertyEffect extends Behavior
{
    PropertyEffect(String name, AnimationNode node)
    {
        super(name, node, node.getCommonBehavior());
    }
}
