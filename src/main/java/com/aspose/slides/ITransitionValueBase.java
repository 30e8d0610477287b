package com.aspose.slides;

/**
 * The settings of a slide transition that belong to its type, such as a direction or a pattern.
 * Every transition value implements this.
 */
public interface ITransitionValueBase
{
}
