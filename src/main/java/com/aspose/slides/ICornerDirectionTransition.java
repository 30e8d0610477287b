package com.aspose.slides;

/**
 * A transition that moves towards one of the four corners.
 */
public interface ICornerDirectionTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
