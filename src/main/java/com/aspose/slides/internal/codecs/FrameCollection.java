package com.aspose.slides.internal.codecs;

import java.util.ArrayList;

/** The frames of an image source in order; the first one is the current (active) frame. */
public class FrameCollection {
    private final ArrayList<Frame> frames = new ArrayList<Frame>();

    public int size() {
        return frames.size();
    }

    public void add(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("frame");
        }
        frames.add(frame);
    }

    public void clear() {
        frames.clear();
    }

    /** The active frame, i.e. the first one. */
    public Frame getCurrent() {
        if (frames.isEmpty()) {
            throw new IllegalStateException("The image has no frames.");
        }
        return frames.get(0);
    }
}
