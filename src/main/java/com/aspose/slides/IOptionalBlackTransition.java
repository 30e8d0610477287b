package com.aspose.slides;

/**
 * A transition that may pass through black.
 */
public interface IOptionalBlackTransition extends ITransitionValueBase
{
    boolean getFromBlack();
    void setFromBlack(boolean value);
}
