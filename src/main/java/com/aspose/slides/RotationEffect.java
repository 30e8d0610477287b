package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateRotationNode;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * A rotation behaviour (p:animRot): turns the target by an angle.
 */
public class RotationEffect extends Behavior
{
    private final AnimateRotationNode node;

    RotationEffect(String name, AnimateRotationNode node)
    {
        super(name, node, node.getCommonBehavior());
        this.node = node;
    }

    /**
     * The angle to turn by, in degrees (the node gives 60000ths of a degree); NaN when the node
     * gives none.
     */
    public final float getBy()
    {
        String by = node.getBy();
        return by == null ? Float.NaN : XmlConvert.toInt32(by) / 60000f;
    }
}
