package com.aspose.slides.internal.elements;

/** Sets how a transform is combined: 0 none, 1 set, 2 scale, 3 invert, 4 combine, 5 apply to the context. */
public class ModeElement extends Element {
    private final int mode;

    public ModeElement(int type, int mode) {
        super(type);
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
