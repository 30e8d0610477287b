package com.aspose.slides;

/**
 * A morph transition, matching objects, words or characters.
 */
public interface IMorphTransition extends ITransitionValueBase
{
    int getMorphType();
    void setMorphType(int value);
}
