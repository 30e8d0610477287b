package com.aspose.slides;

/**
 * A transition that moves to the left or to the right.
 */
public interface ILeftRightDirectionTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
