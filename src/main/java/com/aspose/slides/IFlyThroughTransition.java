package com.aspose.slides;

/**
 * A fly-through transition: in or out, with or without a bounce.
 */
public interface IFlyThroughTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
    boolean hasBounce();
    void setBounce(boolean value);
}
