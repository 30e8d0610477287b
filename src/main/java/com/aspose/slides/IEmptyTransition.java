package com.aspose.slides;

/**
 * A transition with no settings beyond its type.
 */
public interface IEmptyTransition extends ITransitionValueBase
{
}
