package com.aspose.slides.internal.contentstream;

import java.util.ArrayDeque;

/**
 * StateStack over a current state, a default state and the states saved by q.
 */
public class DefaultStateStack implements StateStack {
    private ContentState current = new ContentState();
    private ContentState defaultState = new ContentState();
    private final ArrayDeque<ContentState> saved = new ArrayDeque<ContentState>();

    @Override
    public ContentState getCurrentState() {
        return current;
    }

    @Override
    public void setCurrentState(ContentState value) {
        current = value;
    }

    /** Makes a copy of the default state current. */
    @Override
    public void reset() {
        current = defaultState.copy();
    }

    @Override
    public ContentState getDefaultState() {
        return defaultState;
    }

    @Override
    public void setDefaultState(ContentState value) {
        defaultState = value;
    }

    /** Drops the states saved by q that were not restored. */
    @Override
    public void clearPending() {
        saved.clear();
    }

    /** Starts afresh: new current and default states, nothing saved. */
    @Override
    public void flush() {
        current = new ContentState();
        defaultState = new ContentState();
        saved.clear();
    }

    @Override
    public void save() {
        saved.push(current.copy());
    }

    @Override
    public void restore() {
        if (!saved.isEmpty()) {
            current = saved.pop();
        }
    }
}
