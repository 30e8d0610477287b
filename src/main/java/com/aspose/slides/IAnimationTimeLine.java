package com.aspose.slides;

/**
 * The animations of a slide: the main sequence and the interactive sequences.
 */
public interface IAnimationTimeLine
{
    /**
     * The effects that run as the slide show goes on.
     */
    ISequence getMainSequence();

    /**
     * The sequences that start when their trigger shape is clicked.
     */
    ISequenceCollection getInteractiveSequences();

    /**
     * How the effects of the sequences build the text of the shapes they animate.
     */
    ITextAnimationCollection getTextAnimationCollection();
}
