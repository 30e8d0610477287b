package com.aspose.slides.internal.elements;

/** A drawing element that a renderer dispatches on. */
public class Element extends ElementBase {
    public Element(int type) {
        super(type);
    }
}
