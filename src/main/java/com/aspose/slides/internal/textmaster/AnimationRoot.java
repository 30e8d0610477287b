package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1064 inside the document record.
 */
public class AnimationRoot extends BaseRecord {
    public AnimationRoot() {
        super(1064);
    }
}
