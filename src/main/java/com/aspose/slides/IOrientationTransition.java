package com.aspose.slides;

/**
 * A transition that runs horizontally or vertically.
 */
public interface IOrientationTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
