package com.aspose.slides.internal.render;

/** Keys of the flags a run records (RunInfo.setFlag). */
public enum Flag {
    /** The run takes part in the output (its source is enabled). */
    ENABLED
}
