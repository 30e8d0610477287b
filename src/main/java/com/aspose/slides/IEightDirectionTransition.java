package com.aspose.slides;

/**
 * A transition that moves in one of eight directions: the four sides and the four corners.
 */
public interface IEightDirectionTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
