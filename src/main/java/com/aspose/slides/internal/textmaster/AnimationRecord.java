package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1036 that holds the drawing of a slide.
 */
public class AnimationRecord extends BaseRecord {
    public AnimationRecord() {
        super(1036);
    }
}
