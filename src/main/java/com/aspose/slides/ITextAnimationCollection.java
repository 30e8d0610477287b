package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The text builds of a slide's timeline, in the order they were read or added.
 */
public interface ITextAnimationCollection extends IGenericEnumerable<ITextAnimation>
{
    int getCount();
}
