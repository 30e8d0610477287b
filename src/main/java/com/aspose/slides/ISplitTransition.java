package com.aspose.slides;

/**
 * A split transition: in or out, horizontally or vertically.
 */
public interface ISplitTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
    byte getOrientation();
    void setOrientation(byte value);
}
