package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateColorNode;
import com.aspose.slides.internal.odf.AnimateEffectNode;
import com.aspose.slides.internal.odf.AnimateMotionNode;
import com.aspose.slides.internal.odf.AnimateRotationNode;
import com.aspose.slides.internal.odf.AnimateScaleNode;
import com.aspose.slides.internal.odf.AnimationNode;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.SetBehaviorData;

/**
 * One behaviour of an effect (see IEffect.getBehaviors): a behaviour node of the effect's child
 * time node list as ECMA-376 Part 1, 19.5 gives them (p:anim, p:animClr, p:animEffect,
 * p:animMotion, p:animRot, p:animScale, p:set), kept under its element name. Its timing is that of
 * the common time node of its common behaviour (p:cBhvr/p:cTn).
 */
public abstract class Behavior implements IBehavior
{
    private final String name;
    private final ElementBase node;
    private final CommonBehavior commonBehavior;
    private Timing timing;

    Behavior(String name, ElementBase node, CommonBehavior commonBehavior)
    {
        this.name = name;
        this.node = node;
        this.commonBehavior = commonBehavior;
    }

    /**
     * The behaviour of the node of a time node list; null for a node that is no behaviour the model
     * knows (a nested par, seq or excl, a cmd, audio or video node).
     */
    static Behavior create(NamedValue item)
    {
        ElementBase node = item.getElement();
        if (node instanceof AnimateColorNode)
            return new ColorEffect(item.getName(), (AnimateColorNode) node);
        if (node instanceof SetBehaviorData)
            return new SetEffect(item.getName(), (SetBehaviorData) node);
        if (node instanceof AnimateMotionNode)
            return new MotionEffect(item.getName(), (AnimateMotionNode) node);
        if (node instanceof AnimateRotationNode)
            return new RotationEffect(item.getName(), (AnimateRotationNode) node);
        if (node instanceof AnimateScaleNode)
            return new ScaleEffect(item.getName(), (AnimateScaleNode) node);
        if (node instanceof AnimateEffectNode)
            return new FilterEffect(item.getName(), (AnimateEffectNode) node);
        if (node instanceof AnimationNode)
            return new PropertyEffect(item.getName(), (AnimationNode) node);
        return null;
    }

    /**
     * The timing of the behaviour within its effect, over its common time node.
     */
    public final ITiming getTiming()
    {
        if (timing == null)
            timing = new Timing(commonBehavior.getTimeNode());
        return timing;
    }

    final CommonBehavior getCommonBehavior()
    {
        return commonBehavior;
    }

    /**
     * The behaviour's node under its element name, as a time node list holds it.
     */
    final ColorChoice toNamedValue()
    {
        return new ColorChoice(name, node);
    }
}
