package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.TimeNodeType;

/**
 * The timing of an effect or a behaviour, read from and written to its common time node (p:cTn):
 * the duration (dur), the delay of its first start condition and what starts it (its node type).
 * Times are in seconds; a value the node does not give is NaN.
 */
final class Timing implements ITiming
{
    private final CommonTimeNode timeNode;

    Timing(CommonTimeNode timeNode)
    {
        this.timeNode = timeNode;
    }

    /**
     * NaN when the node gives no duration, positive infinity when it is "indefinite".
     */
    @Override
    public final float getDuration()
    {
        return AnimationTimeLineHelper.parseDuration(this.timeNode.getDuration());
    }

    /**
     * The delay of the node's first start condition; NaN when it has none.
     */
    @Override
    public final float getTriggerDelayTime()
    {
        TimeConditionList conditions = this.timeNode.getStartConditionList();
        if (conditions == null || conditions.getItems().length == 0)
            return Float.NaN;

        return AnimationTimeLineHelper.parseDuration(conditions.getItems()[0].getDelay());
    }

    /**
     * Sets the delay of the node's first start condition, making the condition when the node has
     * none.
     */
    @Override
    public final void setTriggerDelayTime(float value)
    {
        TimeConditionList conditions = this.timeNode.getStartConditionList();
        if (conditions == null)
            conditions = this.timeNode.getStartConditionsHolder().create();
        if (conditions.getItems().length == 0)
            conditions.getConditions().create();

        conditions.getItems()[0].setDelay(AnimationTimeLineHelper.formatDuration(value));
    }

    /**
     * 0 when the node starts after the one before it ends (afterEffect), 2 when it starts with it
     * (withEffect), 1 when it starts on a click (clickEffect, and any node of another type or of
     * none), as the slide show's effect list counts them.
     */
    @Override
    public final int getTriggerType()
    {
        switch (this.timeNode.getNodeType())
        {
            case TimeNodeType.AfterEffect:
                return 0;
            case TimeNodeType.WithEffect:
                return 2;
            default:
                return 1;
        }
    }
}
