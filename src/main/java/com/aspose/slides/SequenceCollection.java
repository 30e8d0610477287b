/*
 * Holds a slide's interactive sequences in one list: add wraps the trigger shape in a new type 4
 * Sequence and appends it, and the count and enumerator read that same list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The interactive sequences of a slide, in the order they were added.
 */
public class SequenceCollection implements ISequenceCollection
{
    private final List<ISequence> sequences = new List<ISequence>();

    SequenceCollection()
    {
    }

    @Override
    public final int getCount()
    {
        return this.sequences.size();
    }

    @Override
    public final ISequence add(IShape shapeTrigger)
    {
        // Type 4 makes the writer leave the sequence out whenever its trigger shape is null or not
        // among the written shapes.
        Sequence sequence = new Sequence(shapeTrigger, (byte) 4);
        this.sequences.addItem(sequence);
        return sequence;
    }

    @Override
    public final IGenericEnumerator<ISequence> iterator()
    {
        return this.sequences.iterator();
    }
}
