package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateMotionNode;

/**
 * A motion behaviour (p:animMotion): moves the target along a motion path.
 */
public class MotionEffect extends Behavior
{
    private final AnimateMotionNode node;

    MotionEffect(String name, AnimateMotionNode node)
    {
        super(name, node, node.getCommonBehavior());
        this.node = node;
    }

    /**
     * The motion path as the node writes it (its path attribute: M, L, C, Z and E commands with
     * points as fractions of the slide size, ECMA-376 Part 1, 19.5); null when it has none.
     */
    public final String getMotionPath()
    {
        return node.getPath();
    }
}
