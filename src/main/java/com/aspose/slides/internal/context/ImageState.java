package com.aspose.slides.internal.context;

/**
 * What the handlers of the records nested in a container share while they play.
 */
public class ImageState {
    /** Set while the records nested in a container record are played. */
    public boolean inRecord;
}
