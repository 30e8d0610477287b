package com.aspose.slides;

/**
 * A transition that moves in or out.
 */
public interface IInOutTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
