package com.aspose.slides.internal.contentstream;

/**
 * Holds a current and a default ContentState. The parser calls flush before each parse.
 */
public interface StateStack {
    ContentState getCurrentState();
    void setCurrentState(ContentState value);

    void reset();

    ContentState getDefaultState();

    void setDefaultState(ContentState value);

    void clearPending();

    void flush();

    /** Pushes a copy of the current state (operator q). */
    void save();

    /** Pops the last saved state back as current (operator Q); without a saved state nothing changes. */
    void restore();
}
