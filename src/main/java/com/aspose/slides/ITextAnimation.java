package com.aspose.slides;

/**
 * A text build of a slide's timeline: how the effects of one sequence on one shape build its
 * text.
 */
public interface ITextAnimation
{
    /**
     * How the text is built: 0 as one object, 1 all at once, 2 to 6 by paragraphs of level 1 to 5;
     * any other value is a custom build.
     */
    int getBuildType();
}
