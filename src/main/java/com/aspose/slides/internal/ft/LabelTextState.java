package com.aspose.slides.internal.ft;

/**
 * A label's text state as a value: EMPTY is the empty state, copy gives a copy of a state.
 * The data label text builder keeps an empty and a default state of this kind.
 */
public final class LabelTextState implements Cloneable
{
    /**
     * The empty state.
     */
    public static final LabelTextState EMPTY = new LabelTextState();

    /**
     * A copy of this state.
     */
    public final LabelTextState copy()
    {
        return new LabelTextState();
    }
}
