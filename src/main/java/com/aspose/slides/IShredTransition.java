package com.aspose.slides;

/**
 * A shred transition: in or out, in strips or particles.
 */
public interface IShredTransition extends ITransitionValueBase
{
    int getDirection();
    void setDirection(int value);
    int getPattern();
    void setPattern(int value);
}
