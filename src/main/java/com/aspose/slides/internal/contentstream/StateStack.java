package com.aspose.slides.internal.contentstream;

/**
 * Holds a current and a default DrawingState. The parser calls flush before each parse.
 */
public interface StateStack {
    DrawingState getCurrentState();
    void setCurrentState(DrawingState value);

    void reset();

    DrawingState getDefaultState();

    void setDefaultState(DrawingState value);

    void clearPending();

    void flush();
}
