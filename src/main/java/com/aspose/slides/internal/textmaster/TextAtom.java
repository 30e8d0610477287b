package com.aspose.slides.internal.textmaster;

/**
 * The string atom as a container of several named strings sees it: a {@link ChildRecord} picked
 * out by its instance.
 */
public class TextAtom extends ChildRecord {
    public TextAtom() {
    }

    public TextAtom(String text, short instance) {
        super(text, instance);
    }
}
