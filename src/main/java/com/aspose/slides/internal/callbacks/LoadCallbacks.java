package com.aspose.slides.internal.callbacks;

/** Stock load callbacks. */
public final class LoadCallbacks {
    /** Does nothing at each step; the load always runs to its end. */
    public static final LoadCallback DEFAULT = new LoadCallback() {
        @Override
        public void invoke() {
            // no progress reporting and no cancellation
        }
    };

    private LoadCallbacks() {
    }
}
