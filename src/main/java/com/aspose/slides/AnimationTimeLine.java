package com.aspose.slides;

/**
 * The animations of a slide: the main sequence, played in order, and the interactive sequences
 * started by clicking shapes.
 */
public class AnimationTimeLine implements IAnimationTimeLine
{
    private final Sequence mainSequence = new Sequence(null);
    private final SequenceCollection interactiveSequences = new SequenceCollection();

    /**
     * The text builds of the timeline; the timeline reader adds to it directly.
     */
    final TextAnimationCollection textAnimations = new TextAnimationCollection();

    AnimationTimeLine()
    {
    }

    @Override
    public final ISequence getMainSequence()
    {
        return this.mainSequence;
    }

    @Override
    public final ISequenceCollection getInteractiveSequences()
    {
        return this.interactiveSequences;
    }

    @Override
    public final ITextAnimationCollection getTextAnimationCollection()
    {
        return this.textAnimations;
    }
}
