package com.aspose.slides;

/**
 * A reveal transition: a direction and whether it passes through black.
 */
public interface IRevealTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
    boolean getThroughBlack();
    void setThroughBlack(boolean value);
}
