package com.aspose.slides;

/**
 * A transition that moves towards one of the four sides.
 */
public interface ISideDirectionTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
