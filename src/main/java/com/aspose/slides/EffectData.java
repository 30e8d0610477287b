package com.aspose.slides;

import com.aspose.slides.internal.odf.TextRangeData;
import com.aspose.slides.internal.odf.TimeNodeContainer;

/**
 * What an effect keeps of its time node as read: the shape its behaviours target, the effect's own
 * time node container (the par that holds its behaviours, which a save writes back), its build
 * group id (the grpId a paragraph build names; -1 for none), whether it animates the shape's
 * background rather than the shape, and the character range of the text it animates (null when it
 * animates no character range).
 */
final class EffectData
{
    private final IShape targetShape;
    private final TimeNodeContainer timeNodeContainer;
    private final int groupId;
    private final boolean animateBackground;
    private final TextRangeData charRange;

    EffectData(IShape targetShape, TimeNodeContainer timeNodeContainer, int groupId, boolean animateBackground,
            TextRangeData charRange)
    {
        this.targetShape = targetShape;
        this.timeNodeContainer = timeNodeContainer;
        this.groupId = groupId;
        this.animateBackground = animateBackground;
        this.charRange = charRange;
    }

    final IShape getTargetShape()
    {
        return this.targetShape;
    }

    /**
     * Null for an effect that was not read from a time node.
     */
    final TimeNodeContainer getTimeNodeContainer()
    {
        return this.timeNodeContainer;
    }

    /**
     * -1 when the effect belongs to no build group.
     */
    final int getGroupId()
    {
        return this.groupId;
    }

    final boolean isAnimateBackground()
    {
        return this.animateBackground;
    }

    final TextRangeData getCharRange()
    {
        return this.charRange;
    }
}
