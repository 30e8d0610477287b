package com.aspose.slides;

/**
 * A glitter transition: a side direction and the shape of its pieces.
 */
public interface IGlitterTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
    int getPattern();
    void setPattern(int value);
}
