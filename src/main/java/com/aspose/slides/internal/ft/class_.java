package com.aspose.slides.internal.ft;

/**
 * A label's text state as a value: do__4 is the empty state, int__3 gives a copy of a state.
 * The data label text builder keeps an empty and a default state of this kind.
 */
public final class class_ implements Cloneable
{
    /**
     * The empty state.
     */
    public static final class_ do__4 = new class_();

    /**
     * A copy of this state.
     */
    public final class_ int__3()
    {
        return new class_();
    }
}
