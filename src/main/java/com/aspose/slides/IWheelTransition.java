package com.aspose.slides;

/**
 * A wheel transition with a number of spokes.
 */
public interface IWheelTransition extends ITransitionValueBase
{
    int getSpokes();
    void setSpokes(int value);
}
