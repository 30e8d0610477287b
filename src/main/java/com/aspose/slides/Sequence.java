package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A sequence of animation effects: the slide's main sequence (no trigger shape) or an interactive
 * one started by clicking its trigger shape.
 */
public class Sequence implements ISequence
{
    private final List<IEffect> effects = new List<IEffect>();
    private IShape triggerShape;
    private final SequenceData sequenceData;

    /**
     * The main sequence of a timeline (time node type 3).
     */
    Sequence(IShape triggerShape)
    {
        this(triggerShape, (byte) 3);
    }

    /**
     * A sequence of the given time node type: 3 for the main sequence, 4 for an interactive one.
     */
    Sequence(IShape triggerShape, byte type)
    {
        this.triggerShape = triggerShape;
        this.sequenceData = new SequenceData(type, this.effects);
    }

    /**
     * The sequence's type and what it keeps as read (build items, video nodes).
     */
    final SequenceData getSequenceData()
    {
        return this.sequenceData;
    }

    @Override
    public final int getCount()
    {
        return this.effects.size();
    }

    @Override
    public final int getCount(IShape shape)
    {
        int count = 0;
        for (int i = 0; i < this.effects.size(); i++)
        {
            if (this.effects.get_Item(i).getTargetShape() == shape)
                count++;
        }
        return count;
    }

    /**
     * The effects of the sequence that animate the shape, in sequence order.
     */
    public final IEffect[] getEffectsByShape(IShape shape)
    {
        List<IEffect> found = new List<IEffect>();
        for (int i = 0; i < this.effects.size(); i++)
        {
            if (this.effects.get_Item(i).getTargetShape() == shape)
                found.addItem(this.effects.get_Item(i));
        }
        return found.toArray(new IEffect[0]);
    }

    @Override
    public final IShape getTriggerShape()
    {
        return this.triggerShape;
    }

    /**
     * Sets the shape whose click starts the sequence, as the timeline reader finds it in the
     * sequence's start conditions after the sequence was added.
     */
    final void setTriggerShape(IShape value)
    {
        this.triggerShape = value;
    }

    @Override
    public final IGenericEnumerator<IEffect> iterator()
    {
        return this.effects.iterator();
    }
}
