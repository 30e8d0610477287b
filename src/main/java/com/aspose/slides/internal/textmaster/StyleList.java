package com.aspose.slides.internal.textmaster;

/**
 * Container of type 61738 inside a {@link TextRecord} or {@link TransformContainer}.
 */
public class StyleList extends BaseRecord {
    public StyleList() {
        super(0xF12A);
    }
}
