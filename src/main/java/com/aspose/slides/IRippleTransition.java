package com.aspose.slides;

/**
 * A ripple transition, spreading from the centre or from a corner.
 */
public interface IRippleTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
}
