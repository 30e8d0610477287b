package com.aspose.slides;

import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.odf.AnimateScaleNode;
import com.aspose.slides.internal.odf.VerbatimElement;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * A scale behaviour (p:animScale): scales the target's width and height.
 */
public class ScaleEffect extends Behavior
{
    private final AnimateScaleNode node;

    ScaleEffect(String name, AnimateScaleNode node)
    {
        super(name, node, node.getCommonBehavior());
        this.node = node;
    }

    /**
     * The scale to apply (p:by), x for the width and y for the height, in percent (the node gives
     * 1000ths of a percent: 150000 is 150); a component the node does not give is NaN.
     */
    public final PointF getByValue()
    {
        VerbatimElement by = node.getBy();
        return new PointF(toPercent(by, "x"), toPercent(by, "y"));
    }

    private static float toPercent(VerbatimElement by, String name)
    {
        String value = by == null ? null : by.getAttributeValue(name);
        return value == null ? Float.NaN : XmlConvert.toInt32(value) / 1000f;
    }
}
